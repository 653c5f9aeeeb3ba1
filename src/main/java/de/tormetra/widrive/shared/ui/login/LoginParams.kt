/*
 * Carries optional login inputs: email, password and NFC tag, all defaulting to null.
 */
package de.tormetra.widrive.shared.ui.login

data class LoginParams(
    val email: String? = null,
    val password: String? = null,
    val nfc: String? = null,
)
