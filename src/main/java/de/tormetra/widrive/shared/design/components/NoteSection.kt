/*
 * Renders up to two tappable cards in a column: one for the newest server note and one for the
 * user's own note. The server card appears only when the last entry of serverNotes is non-blank.
 * It shows a hint and an arrow only when older entries exist. The user card depends solely on
 * showUserNote. compactDesign removes all padding and gives the server card square corners. Taps
 * go straight to the caller's callbacks, which handle any navigation or editing.
 */
package de.tormetra.widrive.shared.design.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.resources.vectorResource

import de.tormetra.widrive.shared.ui.resources.Res
import de.tormetra.widrive.shared.ui.resources.ic_edit_note_24
import de.tormetra.widrive.shared.ui.resources.ic_keyboard_arrow_right_24
import de.tormetra.widrive.shared.ui.resources.ic_note_add_24
import de.tormetra.widrive.shared.ui.resources.more_information_hint
import de.tormetra.widrive.shared.ui.resources.no_note_added_hint

/**
 * Stateless; every value is read from the parameters, so a recomposition with a new list or note
 * updates both cards.
 */
@Composable
fun NoteSection(
    serverNotes: List<String>,
    userNote: String?,
    onUserNoteClick: () -> Unit,
    onServerNoteClick: () -> Unit,
    compactDesign: Boolean,
    showUserNote: Boolean
) {
    Column(Modifier.padding(vertical = if (compactDesign) 0.dp else 4.dp)) {
        // Only the last element is checked and displayed. For example, ["old", " "] hides the
        // server card entirely even though "old" is non-blank.
        if (serverNotes.isNotEmpty() && serverNotes.last().isNotBlank()) {
            // In compact mode, RectangleShape together with zero padding lets the card sit flush
            // against its surroundings instead of floating with rounded corners.
            val cardShape = if (compactDesign) RectangleShape else CardDefaults.shape
            Card(
                onClick = onServerNoteClick,
                modifier = Modifier.padding(
                    horizontal = if (compactDesign) 0.dp else 16.dp,
                    vertical = if (compactDesign) 0.dp else 4.dp
                ),
                shape = cardShape
            ) {
                ListItem(
                    headlineContent = { Text(serverNotes.last()) },
                    supportingContent = {
                        if (serverNotes.size > 1) {
                            // With a single note, the card stays clickable but shows neither this
                            // hint nor the arrow. From two notes upward, both appear to signal
                            // that onServerNoteClick reveals more.
                            Text(stringResource(Res.string.more_information_hint), color = MaterialTheme.colorScheme.primary)
                        }
                    },
                    leadingContent = {

                    },
                    trailingContent = {
                        if (serverNotes.size > 1) Icon(
                            imageVector = vectorResource(Res.drawable.ic_keyboard_arrow_right_24),
                            contentDescription = "arrow"
                        )
                    },
                    colors = ListItemDefaults.colors(containerColor = MaterialTheme.colorScheme.surfaceVariant)
                )
            }
        }
        // Shown independently of serverNotes, so this card can appear alone or beneath the server
        // card.
        if (showUserNote) {
            Card(
                onClick = onUserNoteClick,
                modifier = Modifier.padding(
                    horizontal = if (compactDesign) 0.dp else 16.dp,
                    vertical = if (compactDesign) 0.dp else 4.dp)
            ) {
                Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                    // A null note shows the hint text. An empty or blank non-null note such as ""
                    // shows that empty text instead, yet still gets the add icon below, because
                    // the icon test uses isNullOrBlank.
                    ListItem(
                        headlineContent = { },
                        supportingContent = {
                            Text(
                                userNote ?: stringResource(Res.string.no_note_added_hint)
                            )
                        },
                        trailingContent = {
                            if (userNote.isNullOrBlank()) {
                                // The add icon is for a null or blank note, and the edit icon for
                                // any note with visible text.
                                Icon(
                                    painter = painterResource(Res.drawable.ic_note_add_24),
                                    contentDescription = "edit note icon"
                                )
                            } else {
                                Icon(
                                    painter = painterResource(Res.drawable.ic_edit_note_24),
                                    contentDescription = "edit note icon"
                                )
                            }
                        },
                        colors = ListItemDefaults.colors(containerColor = MaterialTheme.colorScheme.surfaceContainer),
                    )
                }
            }
        }
    }
}
