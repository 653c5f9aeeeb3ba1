/*
 * Builds a transfer note signed with the active tour driver's name, saves it, then stores it in
 * state under its transfer id.
 */
package de.tormetra.widrive.app.interact

import de.tormetra.widrive.app.repo.UserNoteRepo
import de.tormetra.widrive.app.state.State
import de.tormetra.widrive.db.TransferUserNote
import kotlin.time.Clock
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

object AddTransferUserNote {

    suspend operator fun invoke(
        state: MutableStateFlow<State>,
        transferId: String,
        noteText: String,
        repo: UserNoteRepo
    ) {
        // Both timestamps share this instant, so a new note shows no later edit.
        val now = Clock.System.now().toString()
        // A missing tour or driver leaves the creator name null instead of failing.
        val tour = state.value.tours[state.value.activeTourId]
        val driverId = tour?.driverId
        val driver = state.value.drivers[driverId]
        val fullName = driver?.fullName
        val note = TransferUserNote(
            transferId = transferId,
            note = noteText,
            creatorPersonName = fullName,
            createdAt = now,
            updatedAt = now
        )

        // coroutineScope waits for the launched save, so the state change below follows only a
        // completed save; a thrown error skips it.
        coroutineScope {
            launch {
                repo.saveOrUpdateTransferUserNote(note)
            }
        }

        Interactions(state) {
            // Map plus replaces any earlier note for the same transferId.
            copy(transferUserNotes = transferUserNotes + (transferId to note))
        }
    }
}
