/*
 * Holds a driver record with optional name parts and an optional NFC tag.
 */
package de.tormetra.widrive.app.model

data class Driver(val id: String, val firstname: String?, val lastname: String?, val nfcTag: String?) {
    /**
     * Null parts are skipped, so both names null give an empty string.
     */
    val fullName = listOfNotNull(firstname, lastname).joinToString(" ")
}
