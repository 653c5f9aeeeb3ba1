/*
 * Closed set of navigation targets: argument-free ones are objects, the rest are data classes that
 * carry tour, stop or transfer ids and compare by value.
 */
package de.tormetra.widrive.app.model

sealed interface Destination {
    data object Login : Destination
    data object Tours : Destination
    data object Profile : Destination
    data class Tour(val tourId: String) : Destination
    data class CarStock(val tourId: String) : Destination
    /**
     * The tour id is nullable here and in confirmation, so a stop can be targeted without its
     * tour.
     */
    data class TourstopCompletion(
        val tourId: String?,
        val stopId: String,
    ) : Destination
    data class TourstopConfirmation(
        val tourId: String?,
        val stopId: String,
    ) : Destination
    data class Transfers(val stopId: String) : Destination
    data class Transfer(val transferId: String) : Destination
}
