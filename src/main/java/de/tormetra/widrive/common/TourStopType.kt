/*
 * Describes a kind of tour stop by id and optional label.
 */
package de.tormetra.widrive.common

data class TourStopType(
    val id: String,
    val label: String?
)
