/*
 * Draws a container icon from three vector paths (lid, body, handle) inside a 40 dp box. Container
 * passes the caller's lid and body colors, plus the theme's onSurface color as the stroke, to
 * rememberIconVector, which builds the ImageVector and keeps it while those colors stay the same.
 * The path nodes are parsed lazily on first use and then shared by every icon.
 */
package de.tormetra.widrive.shared.design.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.addPathNodes
import androidx.compose.ui.unit.dp

/**
 * Used both as viewport units and as the default dp size, so one path unit equals one dp until the
 * Image scales it to the box.
 */
private val size = 24f

private val lid by lazy {
    addPathNodes(
        "M20,7H4V4h16V7z"
    )
}

private val body by lazy {
    addPathNodes(
        "M19,20H5V9h14V20z"
    )
}

private val handle by lazy {
    addPathNodes(
        "M9,12h6v2h-6z"
    )
}

@Composable
private fun rememberIconVector(lidColor: Color, bodyColor: Color, strokeColor: Color): ImageVector {
    // Keyed on all three colors, so a color change rebuilds the vector while other recompositions
    // reuse it.
    return remember(lidColor, bodyColor, strokeColor) {
        ImageVector.Builder(
            defaultWidth = size.dp,
            defaultHeight = size.dp,
            viewportWidth = size,
            viewportHeight = size
        ).apply {
            addPath(
                pathData = lid,
                fill = SolidColor(lidColor),
                stroke = SolidColor(strokeColor),
                strokeLineWidth = 0.9f,
            )
            addPath(
                pathData = body,
                fill = SolidColor(bodyColor),
                stroke = SolidColor(strokeColor),
                strokeLineWidth = 0.9f,
            )
            addPath(
                pathData = handle,
                // Kein Fill → Innenraum bleibt transparent
                stroke = SolidColor(strokeColor),
                strokeLineWidth = 0.8f
            )
        }.build()
    }
}

@Composable
fun Container(
    colors: ContainerColors?
) {
    Box(
        modifier = Modifier
            .size(40.dp)
    ) {
        // With null colors the box still takes its 40 dp but stays empty, so the surrounding
        // layout does not shift.
        if (colors != null) {
            Image(
                imageVector = rememberIconVector(
                    lidColor = colors.lidColor,
                    bodyColor = colors.bodyColor,
                    strokeColor = MaterialTheme.colorScheme.onSurface
                ),
                contentDescription = null,
                modifier = Modifier.fillMaxSize()
            )
        }
    }
}
