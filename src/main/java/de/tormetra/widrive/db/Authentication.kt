/*
 * Row type pairing a required driverId with an optional nfcTag.
 */
package de.tormetra.widrive.db

data class Authentication(

    val driverId: String,

    val nfcTag: String?

)
