/*
 * Pairs a driver Id with a nullable nfcTag value.
 */
package de.tormetra.widrive.app.model

data class Authentication(val driverId: Id, val nfcTag: String?)
