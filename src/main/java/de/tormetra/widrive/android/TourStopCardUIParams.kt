/*
 * Carries one tour stop's title, address parts, and finished and active flags for its card.
 */
package de.tormetra.widrive.android

data class TourStopCardUIParams(
    val title: String,
    val locationName: String,
    val street: String,
    val housenumber: String,
    val zipCode: String,
    val city: String,
    val finished: Boolean,
    val activeStop: Boolean
)
