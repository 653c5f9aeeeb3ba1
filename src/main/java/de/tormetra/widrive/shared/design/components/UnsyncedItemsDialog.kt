/*
 * Shows a modal dialog that lists unsynced delivery notes and lets the user either start a sync or
 * close the dialog. UnsyncedItemsDialog chooses the body from the list it receives: a resource
 * message when the list is empty, otherwise the scrollable rows built by UnsyncedItemsList. Both
 * callbacks are passed straight through and the dialog holds no state of its own, so the caller
 * must supply a fresh list and decide when to hide it. The title and button labels are literals,
 * while the body texts come from string resources.
 */
package de.tormetra.widrive.shared.design.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import de.tormetra.widrive.app.model.local.UnsyncedDeliveryNoteUiModel
import de.tormetra.widrive.shared.ui.resources.Res
import de.tormetra.widrive.shared.ui.resources.desc_warning
import de.tormetra.widrive.shared.ui.resources.ic_warning_24
import de.tormetra.widrive.shared.ui.resources.label_creator
import de.tormetra.widrive.shared.ui.resources.label_date_from
import de.tormetra.widrive.shared.ui.resources.label_stop_id
import de.tormetra.widrive.shared.ui.resources.unsynced_dialog_empty_message
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

/**
 * Pressing back, tapping outside or pressing the dismiss button all end in onDismiss, so the
 * caller handles every way of closing the dialog in one place.
 */
@Composable
fun UnsyncedItemsDialog(
    unsyncedItems: List<UnsyncedDeliveryNoteUiModel>,
    onDismiss: () -> Unit,
    onSync: () -> Unit
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = {
            Text(
                text = "Ungesyncte Anliefertouren",
                style = MaterialTheme.typography.titleLarge
            )
        },
        text = {
            if (unsyncedItems.isEmpty()) {
                // When the list is empty, the confirm button below is also disabled, so onSync can
                // fire only while rows are shown.
                Text(
                    text = stringResource(Res.string.unsynced_dialog_empty_message),
                    modifier = Modifier.padding(vertical = 16.dp),
                    style = MaterialTheme.typography.bodyMedium
                )
            } else {
                UnsyncedItemsList(unsyncedItems)
            }
        },
        confirmButton = {
            Button(
                onClick = onSync,
                enabled = unsyncedItems.isNotEmpty()
            ) {
                Text("Sync starten")
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text("Schließen")
            }
        }
    )
}

/**
 * Displays the list of unsynced delivery notes inside the dialog.
 */
@Composable
private fun UnsyncedItemsList(unsyncedItems: List<UnsyncedDeliveryNoteUiModel>) {
    // The 300dp cap means a short list takes only the height it needs, while a longer one scrolls
    // inside the dialog instead of growing it.
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = 300.dp)
    ) { // Limit height for scrolling
        // Each note becomes one row followed by a divider, and the divider follows every row,
        // including the last.
        items(unsyncedItems) { item ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(Res.drawable.ic_warning_24),
                    contentDescription = stringResource(Res.string.desc_warning),
                    modifier = Modifier.padding(end = 16.dp),
                    tint = MaterialTheme.colorScheme.error
                )
                // weight(1f) gives the text column the row width left after the icon, so long
                // location names wrap instead of pushing the row wider.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = item.locationName,
                        style = MaterialTheme.typography.bodyLarge,
                        fontWeight = FontWeight.Bold
                    )
                    // The note id is passed as the format argument of the label_stop_id resource.
                    Text(
                        text = stringResource(Res.string.label_stop_id, item.id),
                        style = MaterialTheme.typography.bodySmall,
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                    // The creator and ETA lines are optional: a null value drops its whole line
                    // instead of showing an empty label, so row heights can differ.
                    if (item.creator != null) {
                        Text(
                            text = stringResource(Res.string.label_creator, item.creator!!),
                            style = MaterialTheme.typography.bodySmall,
                            color = MaterialTheme.colorScheme.onSurfaceVariant
                        )
                    }
                    if (item.formattedEta != null) {
                        // The ETA line uses bodyMedium in the primary color, so it stands out from
                        // the smaller grey id and creator lines above it.
                        Text(
                            text = stringResource(Res.string.label_date_from, item.formattedEta!!),
                            style = MaterialTheme.typography.bodyMedium,
                            color = MaterialTheme.colorScheme.primary
                        )
                    }
                }
            }
            HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
        }
    }
}
