/*
 * Holds the screen's state, where every id in driverTourList must be a key of tours.
 */
package de.tormetra.widrive.android

import de.tormetra.widrive.common.Tour

data class SelectTourUIParams(
    val tours: Map<String, Tour> = emptyMap(),
    val tourListLoading: Boolean = false,
    val driverId: String,
    val driverTourList: List<String> = emptyList()
)
