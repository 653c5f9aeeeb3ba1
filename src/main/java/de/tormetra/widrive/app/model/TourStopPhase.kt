/*
 * Three stop phases; declaration order sets ordinal and compareTo order.
 */
package de.tormetra.widrive.app.model

enum class TourStopPhase {
    Occurred,
    Current,
    Upcoming
}
