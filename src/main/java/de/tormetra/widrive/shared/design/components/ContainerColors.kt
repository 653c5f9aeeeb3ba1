/*
 * Holds lid and body fill colors; both default to transparent.
 */
package de.tormetra.widrive.shared.design.components

import androidx.compose.ui.graphics.Color

data class ContainerColors(
    val lidColor: Color = Color.Transparent,
    val bodyColor: Color = Color.Transparent,
)
