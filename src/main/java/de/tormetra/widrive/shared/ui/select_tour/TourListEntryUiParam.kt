/*
 * Holds the prepared texts and flags that one tour list entry displays.
 */
package de.tormetra.widrive.shared.ui.select_tour

data class TourListEntryUiParam(
    val tourId: String,
    val tourNumber: String,
    val driverName: String,
    val departureText: String,
    val vehicleText: String,
    val stopsText: String,
    val highlighted: Boolean,
    val elevated: Boolean,
    val isTourFinished: Boolean,
    val isTourFromToday: Boolean,
    val isPast: Boolean,
    val openStopsWithCompletedTransfersCount: Int = 0
) {
    /**
     * Derived once at construction and left out of equals and copy, since it is not a constructor
     * property.
     */
    val disabled = elevated == false
}
