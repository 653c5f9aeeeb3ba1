package de.tormetra.widrive.shared.ui.login

import androidx.compose.material3.SnackbarHostState

/**
     * Shows the localized error message, or the default one when it is missing or empty.
     */
internal suspend fun showLoginError(
  snackbarHostState: SnackbarHostState?,
  loginErrorMessage: String?,
  defaultLoginError: String,
) {
  var errorMessage: String
  if
      (loginErrorMessage != null) {
      errorMessage = loginErrorMessage
      if (errorMessage.length == 0) errorMessage = defaultLoginError
      // Throws NullPointerException when snackbarHostState is null; suspends until the snackbar is
      // dismissed.
      snackbarHostState!!.showSnackbar(errorMessage)
    }
  else {
      snackbarHostState!!.showSnackbar(defaultLoginError)
    }
}
