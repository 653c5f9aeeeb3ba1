/*
 * Holds a vehicle page's loading items; pack colors show unless set to false.
 */
package de.tormetra.widrive.android

data class MyVehiclePageUIParams(
    val loadingList: List<LoadingItemUIParams>,
    val showPackColors: Boolean = true
)
