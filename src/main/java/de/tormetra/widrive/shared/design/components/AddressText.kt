/*
 * Shows two address lines stacked in one full-width text; trimIndent removes the template's shared
 * indentation and its blank first and last lines.
 */
package de.tormetra.widrive.shared.design.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun AddressText(line1: String, line2: String) {
    Text(
        text = """
            $line1
            $line2
            """.trimIndent(),
        modifier = Modifier.fillMaxWidth(),
    )
}
