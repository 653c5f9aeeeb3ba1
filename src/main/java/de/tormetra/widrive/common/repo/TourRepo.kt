/*
 * Declares three loads: the tours for a driver and a date, one tour by id, and a tour stop by id.
 * Each load returns its own sealed result type, so a when over the result can be exhaustive.
 */
package de.tormetra.widrive.common.repo

import de.tormetra.widrive.common.Tour

import kotlinx.datetime.LocalDate

interface TourRepo {
	sealed interface LoadToursResult {
		data class Success(val tours: List<Tour>): LoadToursResult
		object Failure: LoadToursResult
	}

	/**
	 * NotFound is separate from Failure, so a missing id can be told apart from a load that
	 * failed.
	 */
	sealed interface LoadTourResult {
		data class Success(val tour: Tour): LoadTourResult
		object NotFound: LoadTourResult
		object Failure: LoadTourResult
	}

	/**
	 * The stop result carries a Tour, not a TourStop.
	 */
	sealed interface LoadTourStopResult {
		data class Success(val tour: Tour): LoadTourStopResult
		object NotFound: LoadTourStopResult
		object Failure: LoadTourStopResult
	}

	suspend fun loadTours(driverId: String, date: LocalDate): LoadToursResult
	suspend fun loadTour(tourId: String): LoadTourResult
	suspend fun loadTourStop(tourStopId: String): LoadTourStopResult
}
