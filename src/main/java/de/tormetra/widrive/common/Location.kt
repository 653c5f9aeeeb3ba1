/*
 * Place with an id, optional coordinates, address and display name.
 */
package de.tormetra.widrive.common

data class Location(val id: String, val lat: Double?, val lng: Double?, val address: Address?, val name: String?)
