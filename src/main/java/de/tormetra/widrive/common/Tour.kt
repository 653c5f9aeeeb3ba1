/*
 * Describes a tour with its driver, vehicle, departure and stops, and derives its next open stop.
 */
package de.tormetra.widrive.common

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime

data class Tour(
    val id: String,
    val tourNumber: Long?,
    val label: String?,
    val date: LocalDate?,
    val driver: Driver?,
    val vehicle: Vehicle?,
    val depature: LocalTime?,
    val tourstops: List<TourStop>?
) {
    /**
     * Set once at construction; it is an empty string when the stops are null, empty or all
     * finished.
     */
    val nextTourStopId: String = tourstops?.firstOrNull { !it.allTransferFinished }?.id ?: ""
}
