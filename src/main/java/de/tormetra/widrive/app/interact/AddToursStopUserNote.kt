/*
 * Creates a note for a tour stop, stamped with the current time as both timestamps and with the
 * active tour's driver name. It saves the note to the repository, then adds it to the state under
 * the stop id, replacing any earlier note for that stop.
 */
package de.tormetra.widrive.app.interact

import de.tormetra.widrive.app.repo.UserNoteRepo
import de.tormetra.widrive.app.state.State
import de.tormetra.widrive.db.DeliveryUserNote
import kotlin.time.Clock
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

object AddToursStopUserNote {
    suspend operator fun invoke(state: MutableStateFlow<State>, stopId: String, noteText: String, repo: UserNoteRepo) {
        val now = Clock.System.now().toString()
        // This is null when there is no active tour, the tour is missing, or its driver is not
        // found.
        val driverName = state.value.drivers[state.value.tours[state.value.activeTourId]?.driverId]?.fullName
        val note = DeliveryUserNote(
            stopId,
            noteText,
            driverName,
            now,
            now
        )
        // coroutineScope suspends until the launched save finishes, so a failing save throws
        // before the state is changed.
        coroutineScope { launch { repo.saveOrUpdateDeliveryUserNote(note) } }
        Interactions(state) { copy(tourStopUserNotes = tourStopUserNotes + (stopId to note)) }
    }
}
