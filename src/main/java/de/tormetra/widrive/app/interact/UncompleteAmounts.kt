/*
 * Deletes completion records for the given amount ids from the repo, then drops those ids from the
 * state's amountCompletions map.
 */
package de.tormetra.widrive.app.interact

import de.tormetra.widrive.app.repo.TourRepo
import de.tormetra.widrive.app.state.State
import kotlinx.coroutines.flow.MutableStateFlow

object UncompleteAmounts {
    suspend operator fun invoke(
        state: MutableStateFlow<State>,
        repo: TourRepo,
        amountIds: List<String>,
    ) {
        val current = state.value
        for (id in amountIds) {
            // Ids unknown in the snapshot, or not completed, skip the repo delete but are still
            // removed from state below.
            val amount = current.amounts[id] ?: continue
            if (with(current) { amount.isCompleted() }) {
                repo.deleteAmountCompletion(id)
            }
        }
        Interactions(state) {
            copy(
                amountCompletions = state.value.amountCompletions.filterKeys { it !in amountIds },
            )
        }
    }
}
