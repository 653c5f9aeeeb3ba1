package de.tormetra.widrive.shared.design

import androidx.compose.ui.graphics.Color

/** Eine Farb-Familie: Basisfarbe + ihre On-Farbe + Container-Farbe + deren On-Farbe. */
data class ColorFamily(
    val color: Color,
    val onColor: Color,
    val colorContainer: Color,
    val onColorContainer: Color,
)
