/*
 * Serves tour data from two sources: WiDriveApiController for tours by date, and SQL query objects
 * for single tours and stops. Database rows become domain objects through TourMapping's member
 * extension, which is brought into scope with with(TourMapping).
 */
package de.tormetra.widrive.common.repo

import de.tormetra.widrive.common.WiDriveApiController
import de.tormetra.widrive.common.mapping.TourMapping
import de.tormetra.widrive.db.LocationQueries
import de.tormetra.widrive.db.TourQueries
import de.tormetra.widrive.db.TourStopQueries
import de.tormetra.widrive.db.TourStopTypeQueries
import de.tormetra.widrive.db.VehicleQueries

import kotlinx.datetime.LocalDate

class TourRepoImpl constructor(
	private val tourQueries: TourQueries,
	private val tourStopQueries: TourStopQueries,
	private val tourStopTypeQueries: TourStopTypeQueries,
	private val vehicleQueries: VehicleQueries,
	private val locationQueries: LocationQueries
): TourRepo {
	override suspend fun loadTours(driverId: String, date: LocalDate): TourRepo.LoadToursResult {
		// Tours for the given date are fetched from the remote controller.
		val tours = WiDriveApiController.loadToursByDate(date)

		return TourRepo.LoadToursResult.Success(tours!!)
	}

	override suspend fun loadTour(tourId: String): TourRepo.LoadTourResult {
		// executeAsOneOrNull yields null when no row has this id, and the elvis operator turns
		// that into NotFound.
		tourQueries.selectById(tourId).executeAsOneOrNull()?.let { dbTour ->
			return with(TourMapping) {
				TourRepo.LoadTourResult.Success(dbTour.toDomain())
			}
		} ?: return TourRepo.LoadTourResult.NotFound
	}

	override suspend fun loadTourStop(tourStopId: String): TourRepo.LoadTourStopResult {
		// A missing stop row yields NotFound. Otherwise the parent tour is read by the stop's
		// tour_id with executeAsOne, which throws unless exactly one row matches.
		tourStopQueries.selectById(tourStopId).executeAsOneOrNull()?.let { dbTourStop ->
			val dbTour = tourQueries.selectById(dbTourStop.tour_id!!).executeAsOne()

			if(dbTourStop.location_id != null) {
				val dbLocation = locationQueries.selectById(dbTourStop.location_id).executeAsOneOrNull()
			}

			if(dbTourStop.tourstoptype_id != null) {
				val dbTourStopType = tourStopTypeQueries.selectById(dbTourStop.tourstoptype_id).executeAsOneOrNull()
			}

			// The success result wraps the stop's parent tour, mapped through TourMapping.
			return with(TourMapping) {
				TourRepo.LoadTourStopResult.Success(dbTour.toDomain())
			}
		} ?: return TourRepo.LoadTourStopResult.NotFound
	}
}
