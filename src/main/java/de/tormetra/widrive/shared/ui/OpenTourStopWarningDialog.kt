/*
 * Builds an AlertDialog from a TourStopAttentionWarning and picks its message by how many open
 * stop ids it holds; only their count is read.
 */
package de.tormetra.widrive.shared.ui

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import de.tormetra.widrive.app.model.TourStopAttentionWarning
import de.tormetra.widrive.shared.ui.resources.Res
import de.tormetra.widrive.shared.ui.resources.continue_anyway
import de.tormetra.widrive.shared.ui.resources.open_delivery_message
import de.tormetra.widrive.shared.ui.resources.open_delivery_message_multiple
import de.tormetra.widrive.shared.ui.resources.open_delivery_title
import de.tormetra.widrive.shared.ui.resources.return_to_delivery
import org.jetbrains.compose.resources.stringResource

/**
 * Warns that stops still have open deliveries. Confirming goes on anyway; dismissing returns to
 * the delivery.
 */
@Composable
fun OpenTourStopWarningDialog(
    warning: TourStopAttentionWarning,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    // One open stop gets the singular text, several the plural one.
    val message = if (warning.openStopIds.size == 1) {
        // Exactly one open stop.
        Res.string.open_delivery_message
    } else {
        // Any other count, zero included, takes the plural text.
        Res.string.open_delivery_message_multiple
    }
    // Tapping outside or pressing back calls onDismiss, as the return button does, so only the
    // continue button confirms.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(Res.string.open_delivery_title)) },
        text = { Text(stringResource(message)) },
        confirmButton = {
            TextButton(onClick = onConfirm) {
                // The dialog does not hide itself; the caller removes it in onConfirm or
                // onDismiss.
                Text(stringResource(Res.string.continue_anyway))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(stringResource(Res.string.return_to_delivery))
            }
        },
    )
}
