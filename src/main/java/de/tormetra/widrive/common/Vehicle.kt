/*
 * Identifies a vehicle by id and an optional license plate.
 */
package de.tormetra.widrive.common

data class Vehicle(
    val id: String,
    val licensePlate: String?
)
