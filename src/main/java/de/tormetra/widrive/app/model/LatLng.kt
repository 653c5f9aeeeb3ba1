/*
 * Holds a coordinate pair as latitude and longitude doubles.
 */
package de.tormetra.widrive.app.model

data class LatLng(val lat: Double, val lng: Double)
