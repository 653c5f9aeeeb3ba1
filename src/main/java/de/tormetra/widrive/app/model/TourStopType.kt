/*
 * Holds a tour stop type as an id with an optional, nullable label.
 */
package de.tormetra.widrive.app.model

data class TourStopType(
    val id: String,
    val label: String?
)
