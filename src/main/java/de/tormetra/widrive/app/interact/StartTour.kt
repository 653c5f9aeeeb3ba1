/*
 * Starts a tour by setting a pending marker, saving the active tour record, then marking the tour
 * active and calling onDone. The finally block clears the marker on success, failure or
 * cancellation.
 */
package de.tormetra.widrive.app.interact

import de.tormetra.widrive.app.model.local.ActiveTour
import de.tormetra.widrive.app.repo.TourRepo
import de.tormetra.widrive.app.state.State
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlin.time.Instant

object StartTour {
    suspend operator fun invoke(
        state: MutableStateFlow<State>,
        id: String,
        repo: TourRepo,
        now: () -> Instant,
        onDone: () -> Unit,
    ) {
        try {
            Interactions(state) { copy(activatingTourId = id) }
            delay(500L)
            // coroutineScope returns only after the launched save finishes, so activeTourId is set
            // only once the record is written. A failing save skips both later steps.
            coroutineScope {
                launch {
                    repo.saveActiveTour(ActiveTour(tourId = id, created = now()))
                }
            }
            Interactions(state) { copy(activeTourId = id) }
            onDone()
        } finally {
            // Clear the pending marker whether starting succeeded or not
            Interactions(state) { copy(activatingTourId = null) }
        }
    }
}
