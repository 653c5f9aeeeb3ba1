/*
 * Fetches the driver's tours for the current UTC date and stores them in shared state, latest date
 * first, with a loading flag set around the request.
 */
package de.tormetra.widrive.common.interact

import de.tormetra.widrive.common.State
import de.tormetra.widrive.common.repo.TourRepo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlin.time.Clock
import kotlin.time.Instant

class LoadTours(
    private val state: MutableStateFlow<State>,
    private val tourRepo: TourRepo,
    private val driverId: String,
    private val now: () -> Instant = Clock.System::now
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        with(Interactions) { state { copy(tourListLoading = true) } }

        try {
            // An instant of 23:30 UTC maps to that UTC day even where the local clock already
            // shows the next day.
            val date: LocalDate = now().toLocalDateTime(TimeZone.UTC).date

            when (val result = tourRepo.loadTours(driverId, date)) {
                TourRepo.LoadToursResult.Failure -> TODO()
                is TourRepo.LoadToursResult.Success -> with(Interactions) {
                    state {
                        // Stable descending sort: later dates come first, and equal dates keep the
                        // repository's order.
                        copy(
                            tourList = result.tours.sortedByDescending { it.date }
                        )
                    }
                }
            }
        } finally {
            // Clears the flag even if loading throws or is cancelled.
            with(Interactions) { state { copy(tourListLoading = false) } }
        }
    }
}
