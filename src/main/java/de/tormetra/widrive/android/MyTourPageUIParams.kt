package de.tormetra.widrive.android

import de.tormetra.widrive.common.fakes.FakeTour

/**
 * Equality compares all four fields; the departure datetime stays a plain string, so it is never
 * parsed here.
 */
data class MyTourPageUIParams(
    val driverName: String,
    val depatureDatetime: String,
    val vehicleInfo: String,
    val tourStops: List<TourStopUIParam>
)

/** Preview values: those of a fake tour. */
fun mockFetchMyTourPageUIParams() = mapStateToMyTourPageUIParams(FakeTour("1"))!!
