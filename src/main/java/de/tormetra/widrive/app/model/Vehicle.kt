/*
 * Holds a vehicle id with an optional license plate and name.
 */
package de.tormetra.widrive.app.model

data class Vehicle(val id: String, val licensePlate: String?, val name: String?)
