/*
 * Marks a known transfer complete at the time given by now. It saves the completion through the
 * repository and then records it in the state under the transfer id.
 */
package de.tormetra.widrive.app.interact

import de.tormetra.widrive.app.repo.TourRepo
import de.tormetra.widrive.app.state.State
import kotlin.time.Instant
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

object CompleteTransfer {
    suspend operator fun invoke(
        state: MutableStateFlow<State>,
        now: () -> Instant,
        repo: TourRepo,
        id: String
    ) {
        // The lookup and the complete call both use this one snapshot of the state.
        val value = state.value
        val completion = value
            .transfers[id]
            ?.let { with(value) { it.complete(now()) } }
        // An unknown transfer id ends the call without saving or changing the state.
        if (completion == null) return
        // The save must finish before the state update, and a failing save stops the update.
        coroutineScope {
            launch { repo.saveTransferCompletion(completion) }
        }
        Interactions(state) { copy(transferCompletions = transferCompletions + (id to completion)) }
    }
}
