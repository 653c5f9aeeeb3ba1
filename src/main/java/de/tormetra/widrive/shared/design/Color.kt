package de.tormetra.widrive.shared.design

import androidx.compose.ui.graphics.Color

val errorContainerLight = Color(0xFFFFDAD6)
val onErrorContainerLight = Color(0xFF93000A)

/** Marks amounts that were changed from their target value. */
val changeHighlightColor = Color(0xFFE65100)
