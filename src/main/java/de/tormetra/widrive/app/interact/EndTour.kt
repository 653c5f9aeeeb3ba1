package de.tormetra.widrive.app.interact

import de.tormetra.widrive.app.interact.Interactions.invoke
import de.tormetra.widrive.app.model.Destination
import de.tormetra.widrive.app.repo.TourRepo
import de.tormetra.widrive.app.state.State
import kotlinx.coroutines.flow.MutableStateFlow

object EndTour {

    /**
     * Deletes the active tour and returns to the tour list
     */
    suspend operator fun invoke(
        state: MutableStateFlow<State>,
        repo: TourRepo,
        onDone: () -> Unit,
    ) {
        // reset tour data
        repo.deleteActiveTour()

        // Clearing activeTourId and resetting the back stack to the tour list alone.
        state {
            copy(
                activeTourId = null,
                history = emptyList<Destination>() + Destination.Tours,
            )
        }

        // Runs only after the stored tour is deleted and state is reset.
        onDone()
    }
}
