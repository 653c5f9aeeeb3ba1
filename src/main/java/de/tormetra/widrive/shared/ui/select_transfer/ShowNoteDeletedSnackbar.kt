/*
 * Shows a short undo snackbar and, when its action is tapped, passes the prior note back to the
 * callback.
 */
package de.tormetra.widrive.shared.ui.select_transfer

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult

internal suspend fun showNoteDeletedSnackbar(
    snackbarHostState: SnackbarHostState,
    updateUserNote: (String?) -> Unit,
    lastNote: String?,
) {
    val result = snackbarHostState.showSnackbar(
        message = "Notiz gelöscht",
        actionLabel = "Rückgängig",
        withDismissAction = false,
        duration = SnackbarDuration.Short,
    )
    // Any other result, such as a timeout, keeps the deletion; lastNote may be null.
    if (result == SnackbarResult.ActionPerformed) {
        updateUserNote(lastNote)
    }
}
