/*
 * Renders a list row as a Material 3 ListItem wrapped in a padded card. ListEntry fills in
 * defaults for the headline and the container color, then hands the row to ListEntryCard.
 * ListEntryCard picks an elevated or plain card and a clickable or non-clickable form.
 * ListEntryNumber is a standalone text style for numeric labels in rows.
 */
package de.tormetra.widrive.shared.design.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Chooses one of four card calls based on elevated and whether onClick is null. The disabled flag
 * is read only in the non-elevated branches, where it sets enabled and the dimming alpha.
 */
@Composable
private fun ListEntryCard(
    onClick: (() -> Unit)? = null,
    elevated: Boolean,
    disabled: Boolean,
    content: @Composable ColumnScope.() -> Unit
) {
    // Shared outer spacing so rows keep the same gaps whichever card branch is taken.
    val cardModifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp)

    if(elevated) {
        if(onClick != null) {
            ElevatedCard(
                onClick = onClick,
                modifier = cardModifier,
                content = content
            )
        } else {
            ElevatedCard(
                modifier = cardModifier,
                content = content
            )
        }
    } else {
        if(onClick != null) {
            Card(
                onClick = onClick,
                modifier = cardModifier.then(
                    if (disabled) {
                        // A disabled card is drawn at one third opacity on top of the card's own
                        // enabled = false styling.
                        Modifier.alpha(0.33f)
                    } else {
                        Modifier
                    }
                ),
                enabled = !disabled,
                content = content
            )
        } else {
            // The clickable Card overload is needed for the enabled state, so a no-op click is used
            Card(
                onClick = remember { {} },
                modifier = cardModifier.then(
                    if (disabled) {
                        Modifier.alpha(0.33f)
                    } else {
                        Modifier
                    }
                ),
                enabled = !disabled,
                content = content
            )
        }
    }
}

/**
 * All slots are optional. A missing headline is replaced with placeholder text because ListItem
 * requires one.
 */
@Composable
fun ListEntry(
    headlineContent: (@Composable () -> Unit)? = null,
    overlineContent: (@Composable () -> Unit)? = null,
    supportingContent: (@Composable () -> Unit)? = null,
    leadingContent: (@Composable () -> Unit)? = null,
    trailingContent: (@Composable () -> Unit)? = null,
    onClick: (() -> Unit)? = null,
    elevated: Boolean = false,
    highlighted: Boolean = false,
    highlightedContainerColor: Color? = null,
    disabled: Boolean = false
) {
    // Disabling drops onClick. A non-elevated disabled row therefore takes the no-op click branch,
    // which still applies enabled = false and the alpha.
    ListEntryCard(
        onClick = if (disabled) null else onClick,
        elevated = elevated,
        disabled = disabled
    ) {
        // Placeholder text so ListItem always gets a headline.
        val finalHeadlineContent = headlineContent ?: {
            Text(
                text = "undefined"
            )
        }

        // With highlighted true and no highlightedContainerColor, the row uses secondaryContainer.
        // When highlighted is false, surface is used and any highlightedContainerColor is ignored.
        val containerColor = if(highlighted) {
            highlightedContainerColor ?: MaterialTheme.colorScheme.secondaryContainer
        } else {
            MaterialTheme.colorScheme.surface
        }

        ListItem(
            headlineContent = finalHeadlineContent,
            overlineContent = overlineContent,
            supportingContent = supportingContent,
            leadingContent = leadingContent,
            trailingContent = trailingContent,
            colors = ListItemDefaults.colors(
                containerColor = containerColor,
            )
        )
    }
}

/**
 * Shows the given string in the titleMedium style, for example as a row's leading content.
 */
@Composable
fun ListEntryNumber(
    number: String
) {
    Text(
        text = number,
        style = MaterialTheme.typography.titleMedium
    )
}
