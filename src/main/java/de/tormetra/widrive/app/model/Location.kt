/*
 * Holds a location whose raw coordinates and address parts stay private, exposed only as an
 * optional coordinate pair and two address lines.
 */
package de.tormetra.widrive.app.model

data class Location(
    val id: String,
    val name: String?,
    private val lat: Double?,
    private val lng: Double?,
    private val street: String?,
    private val houseNumber: String?,
    private val zipCode: String?,
    private val city: String?
) {

    /**
     * Null unless both lat and lng are present.
     */
    val latLng = if (lat != null && lng != null) {
        LatLng(lat, lng)
    } else {
        null
    }

    /**
     * Null parts are dropped, so only a street gives just the street, and neither gives an empty
     * string.
     */
    val addressLine1 = listOfNotNull(street, houseNumber).joinToString(" ")

    val addressLine2 = listOfNotNull(zipCode, city).joinToString(" ")

}
