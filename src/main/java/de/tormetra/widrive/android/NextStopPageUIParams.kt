/*
 * Pairs one card for the next tour stop with a list of action cards.
 */
package de.tormetra.widrive.android

data class NextStopPageUIParams(
    val nextTourStop: TourStopCardUIParams,
    val tourStopActions: List<TourStopActionCardUIParams>
)
