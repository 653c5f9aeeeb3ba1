/*
 * Holds the colors and texts a loading item is drawn with; pack colors show unless turned off.
 */
package de.tormetra.widrive.android

import androidx.compose.ui.graphics.Color

data class LoadingItemUIParams (
    val packColor: Color,
    val packingLidColor: Color,
    val itemText: String,
    val loaditemValue: String,
    val showPackColors: Boolean = true
)
