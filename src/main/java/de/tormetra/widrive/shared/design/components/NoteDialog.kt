/*
 * Edits a note in an AlertDialog whose text is local Compose state seeded from initialValue. A
 * LaunchedEffect keyed on the text waits and then hands the text on, and both ways of closing hand
 * on a pending edit. After handing on, the dialog does not dismiss itself; removing it is up to
 * the caller.
 */
package de.tormetra.widrive.shared.design.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import de.tormetra.widrive.shared.ui.resources.Res
import de.tormetra.widrive.shared.ui.resources.btn_close
import de.tormetra.widrive.shared.ui.resources.heading_note_dialog
import de.tormetra.widrive.shared.ui.resources.ic_delete_24
import de.tormetra.widrive.shared.ui.resources.placeholder_note
import kotlinx.coroutines.delay
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

/**
 * A 1.5 s pause in typing hands the edit on.
 */
private const val NOTE_DEBOUNCE_MILLIS = 1500L

/**
 * Edits one note. An edit is handed to onChangeDebounced once typing has paused; closing the
 * dialog hands on an edit that is still waiting instead of dismissing it.
 */
@Composable
fun NoteDialog(
    initialValue: String?,
    onDismiss: () -> Unit,
    onDeleteNote: () -> Unit,
    onChangeDebounced: (String) -> Unit,
) {
    // Remembered without a key, so a later change of initialValue while the dialog is shown does
    // not reset the text.
    var text by remember { mutableStateOf(initialValue ?: "") }
    // A null initial value counts as empty, so leaving a new note empty counts as no change.
    val changed = text != (initialValue ?: "")
    // Each edit restarts the wait, so only the text after the last keystroke is handed on.
    LaunchedEffect(text) {
        // Typing back to the initial text ends the wait without handing anything on.
        if (!changed) return@LaunchedEffect
        delay(NOTE_DEBOUNCE_MILLIS)
        // If the caller keeps the dialog open, each later pause after further typing hands the
        // text on again.
        onChangeDebounced(text)
    }
    // Example: initial "a", typed "ab", closed within 1.5 s: onChangeDebounced("ab") is called,
    // not onDismiss.
    val close = { if (changed) onChangeDebounced(text) else onDismiss() }

    AlertDialog(
        onDismissRequest = close,
        title = { Text(stringResource(Res.string.heading_note_dialog)) },
        text = {
            OutlinedTextField(
                value = text,
                onValueChange = { text = it },
                placeholder = { Text(stringResource(Res.string.placeholder_note)) },
                modifier = Modifier.fillMaxWidth(),
            )
        },
        confirmButton = {
            TextButton(onClick = close) {
                Text(stringResource(Res.string.btn_close))
            }
        },
        dismissButton = {
            IconButton(onClick = onDeleteNote) {
                // Deleting goes straight to onDeleteNote and does not wait for a pending edit.
                Icon(painter = painterResource(Res.drawable.ic_delete_24), contentDescription = "delete note")
            }
        },
    )
}
