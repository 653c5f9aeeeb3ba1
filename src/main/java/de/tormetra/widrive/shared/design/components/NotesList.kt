/*
 * Shows the notes in a lazily composed column, each as a ListItem followed by a divider, so the
 * last note also gets a divider.
 */
package de.tormetra.widrive.shared.design.components

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * All notes in their given order, one list row each.
 */
@Composable
fun NotesList(notes: List<String>) {
    LazyColumn {
        items(notes) { note ->
            ListItem(headlineContent = { Text(note) })
            HorizontalDivider()
        }
    }
}
