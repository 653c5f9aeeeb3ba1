/*
 * A TourRepo double whose three methods each pass their arguments straight to a settable suspend
 * lambda. This lets callers script results or delays per call. Any lambda left at its default
 * throws NotImplementedError.
 */
package de.tormetra.widrive.common.fakes

import de.tormetra.widrive.common.repo.TourRepo
import kotlinx.datetime.LocalDate

/**
 * The handlers are vars, so they can also be assigned after construction, for example inside an
 * apply block.
 */
class FakeTourRepo(
    var onLoadTours:
        suspend (String, LocalDate) -> TourRepo.LoadToursResult = { _, _ -> throw NotImplementedError() },

    var onLoadTour:
        suspend (tourId: String) -> TourRepo.LoadTourResult = { throw NotImplementedError() },

    var onLoadTourStop:
        suspend (tourStopId: String) -> TourRepo.LoadTourStopResult = { throw NotImplementedError() },
): TourRepo {

    override suspend fun loadTours(driverId: String, date: LocalDate): TourRepo.LoadToursResult {
        return onLoadTours(driverId, date)
    }

    override suspend fun loadTour(tourId: String): TourRepo.LoadTourResult {
        return onLoadTour(tourId)
    }

    override suspend fun loadTourStop(tourStopId: String): TourRepo.LoadTourStopResult {
        return onLoadTourStop(tourStopId)
    }

}
