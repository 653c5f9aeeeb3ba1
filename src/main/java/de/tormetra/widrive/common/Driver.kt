/*
 * Driver record with a required id; the NFC tag and names may be null.
 */
package de.tormetra.widrive.common

data class Driver(val id: String, val nfcTag: String?, val firstname: String?, val lastname: String?)
