/*
 * Display state for the login screen: loading, button and tag-input flags, the current NFC tag
 * text and an optional error event.
 */
package de.tormetra.widrive.shared.ui.login

import de.tormetra.widrive.app.model.local.AppError
import de.tormetra.widrive.app.model.local.ErrorEvent

data class LoginUiParam(
    val loadingIndicatorVisible: Boolean = false,
    val loginButtonEnabled: Boolean = false,
    val nfcTag: String = "",
    val nfcTagInputEnabled: Boolean = false,
    val error: ErrorEvent<AppError>? = null,
)
