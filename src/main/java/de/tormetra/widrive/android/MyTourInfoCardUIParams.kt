/*
 * Display-ready text and highlight flag that MyTourInfoCard renders for one tour.
 */
package de.tormetra.widrive.android

data class MyTourInfoCardUIParams (
    val highlightCard : Boolean,
    val driverName : String,
    val depatureDatetime : String,
    val vehicleInfo : String
)
