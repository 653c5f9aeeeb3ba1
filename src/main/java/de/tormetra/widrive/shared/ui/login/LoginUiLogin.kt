/*
 * Passes params' email, password and nfc to a non-null interaction's login.
 */
package de.tormetra.widrive.shared.ui.login

internal suspend fun submitLogin(interaction: LoginUiInteraction?, params: LoginParams) {
  interaction!!.login(params.email, params.password, params.nfc)
}
