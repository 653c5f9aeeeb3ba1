package de.tormetra.widrive.shared.ui.login

import androidx.compose.material3.SnackbarHostState

/**
     * Shows the localized error message, or the default one when it is missing or empty.
     */
internal suspend fun LoginUiShowError(
  snackbarHostState: SnackbarHostState?,
  loginMethodException: String?,
  defaultLoginError: String,
) {
  var errorMessage: String
  if
      (loginMethodException != null) {
      errorMessage = loginMethodException
      if (errorMessage.length == 0) errorMessage = defaultLoginError
      // Throws NullPointerException when snackbarHostState is null; suspends until the snackbar is
      // dismissed.
      snackbarHostState!!.showSnackbar(errorMessage)
    }
  else {
      snackbarHostState!!.showSnackbar(defaultLoginError)
    }
}
