package de.tormetra.widrive.app.interact

import de.tormetra.widrive.app.interact.Interactions.invoke
import de.tormetra.widrive.app.model.local.ActiveTour
import de.tormetra.widrive.app.repo.TourRepo
import de.tormetra.widrive.app.repo.TransferRepo
import de.tormetra.widrive.app.state.State
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import unnamed.SentryLogger
import kotlin.time.Instant

object LoadActiveTour {

    /**
     * Loads active tour from local storage
     * @return active tour or null if no active tour was found
     */
    suspend operator fun invoke(
        state: MutableStateFlow<State>,
        repo: TourRepo,
        now: ()-> Instant,
        onError: (LoadTours.LoadToursError)-> Unit,
        sentryLogger: SentryLogger,
        transferRepo: TransferRepo,
    ): ActiveTour? {
        // With no stored tour, no tours load and state stays untouched.
        val activeTour = repo.loadActiveTour() ?: return null

        // load tours for today
        val today = now().toLocalDateTime(TimeZone.currentSystemDefault()).date
        // "Today" uses the device's current time zone, so the date changes at local midnight, not
        // UTC.
        LoadTours(state, now, repo, onError, sentryLogger, transferRepo, today)

        // activeTourId is set only after LoadTours has returned.
        state {
            copy(
                activeTourId = activeTour.tourId,
            )
        }

        return activeTour
    }
}
