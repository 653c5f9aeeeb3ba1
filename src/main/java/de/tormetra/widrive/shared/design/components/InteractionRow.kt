package de.tormetra.widrive.shared.design.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Two buttons side by side, each taking half the width: a secondary action on the left and the
 * main action on the right.
 */
@Composable
fun InteractionRow(
    textLeft: String,
    onClickLeft: () -> Unit,
    enabledLeft: Boolean,
    textRight: String,
    onClickRight: () -> Unit,
    enabledRight: Boolean,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        OutlinedButton(onClick = onClickLeft, enabled = enabledLeft, modifier = Modifier.weight(1f)) {
            Text(textLeft)
        }
        Button(onClick = onClickRight, enabled = enabledRight, modifier = Modifier.weight(1f)) {
            Text(textRight)
        }
    }
}
