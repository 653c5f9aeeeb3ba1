/*
 * Holds login screen state: a driver-authentication loading flag and an NFC tag string.
 */
package de.tormetra.widrive.android

data class LoginScreenUIParam (
    val authenticateDriverLoading: Boolean = false,
    val nfcTag: String  = ""
)
