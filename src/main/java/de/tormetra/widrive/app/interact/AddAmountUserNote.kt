/*
 * Builds a note for an amount with the current time and the active driver's name, saves it via the
 * repository, then stores it in state.
 */
package de.tormetra.widrive.app.interact

import de.tormetra.widrive.app.repo.UserNoteRepo
import de.tormetra.widrive.app.state.State
import de.tormetra.widrive.db.AmountUserNote
import kotlin.time.Clock
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

object AddAmountUserNote {
    suspend operator fun invoke(
        state: MutableStateFlow<State>,
        amountId: String,
        noteText: String?,
        repo: UserNoteRepo
    ) {
        val now = Clock.System.now()
        val iso = now.toString()

        val activeTourId = state.value.activeTourId
        val tour = state.value.tours[activeTourId]
        val driverId = tour?.driverId
        // Null if there is no active tour or known driver, leaving the creator name empty.
        val driverFullName = state.value.drivers[driverId]?.fullName

        val note = AmountUserNote(
            amountId = amountId,
            note = noteText,
            creatorPersonName = driverFullName,
            createdAt = iso,
            updatedAt = iso
        )

        // persist via repo
        coroutineScope { launch { repo.saveOrUpdateAmountUserNote(note) } }

        // store the note in state
        Interactions(state) {
            // Replaces any earlier note for the same amount id; runs only after the save has
            // finished, since coroutineScope waits for it.
            copy(amountUserNotes = amountUserNotes.plus(amountId to note))
        }
    }
}
