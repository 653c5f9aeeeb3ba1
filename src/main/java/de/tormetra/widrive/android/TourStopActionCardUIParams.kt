/*
 * Bundles the title and done flag that one tour stop action card shows.
 */
package de.tormetra.widrive.android

data class TourStopActionCardUIParams(
    val title: String,
    val done: Boolean
)
