/*
 * Draws a full-width, 80 dp tall clickable box that calls onAddTransfer on tap. The box has a
 * dashed, semi-transparent border and a centred add icon. The clip comes before the click and draw
 * modifiers, so the ripple and the dashed border are both cut to the elevated card shape.
 */
package de.tormetra.widrive.shared.ui.select_transfer

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import de.tormetra.widrive.shared.ui.resources.Res
import de.tormetra.widrive.shared.ui.resources.ic_add_24
import org.jetbrains.compose.resources.vectorResource

@Composable
fun AddTransferButton(onAddTransfer: () -> Unit) {
    // The theme colour is read here in composition because the drawBehind lambda runs in the draw
    // phase, where MaterialTheme cannot be read.
    val borderColor = MaterialTheme.colorScheme.onBackground
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(80.dp)
            .clip(CardDefaults.elevatedShape)
            .clickable { onAddTransfer() }
            .drawBehind {
                // No corner radius is given, so the rounded corners come from the earlier clip.
                // The stroke is centred on the bounds, so its outer half is clipped away. The dash
                // pattern is 20 px on and 10 px off, in pixels rather than dp.
                drawRoundRect(
                    color = borderColor.copy(alpha = 0.6f),
                    style = Stroke(
                        width = 4.dp.toPx(),
                        pathEffect = PathEffect.dashPathEffect(floatArrayOf(20f, 10f), 0f)
                    )
                )
            },
        contentAlignment = Alignment.Center
    ) {
        Icon(
            imageVector = vectorResource(Res.drawable.ic_add_24),
            contentDescription = "Transfer hinzufügen",
            modifier = Modifier.size(32.dp),
            tint = MaterialTheme.colorScheme.primary.copy(alpha = 0.6f)
        )
    }
}
