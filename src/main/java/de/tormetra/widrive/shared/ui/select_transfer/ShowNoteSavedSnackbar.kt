/*
 * Shows a plain confirmation snackbar and suspends until it closes.
 */
package de.tormetra.widrive.shared.ui.select_transfer

import androidx.compose.material3.SnackbarHostState

internal suspend fun showNoteSavedSnackbar(snackbarHostState: SnackbarHostState) {
    snackbarHostState.showSnackbar(message = "Notiz gespeichert.")
}
