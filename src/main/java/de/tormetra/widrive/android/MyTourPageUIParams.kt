package de.tormetra.widrive.android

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
