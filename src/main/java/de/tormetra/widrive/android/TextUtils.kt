/*
 * Renders a string as a full-width, centered line in the current Material theme's h6 style.
 */
package de.tormetra.widrive.android

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

@Composable
fun CenteredH6Text(
    text: String
) {
    // Centering only shows because fillMaxWidth gives the text the whole row to center within.
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth(),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.h6
    )
}
