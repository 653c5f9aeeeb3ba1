/*
 * Declares a shared composable lambda that draws the 24 dp warning drawable as an icon tinted with
 * the theme's error color.
 */
package de.tormetra.widrive.shared.ui.select_tour

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

import de.tormetra.widrive.shared.ui.resources.Res
import de.tormetra.widrive.shared.ui.resources.ic_warning_24

import org.jetbrains.compose.resources.painterResource

/**
 * Passing no content description means screen readers get no label for this icon.
 */
internal val warningIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(Res.drawable.ic_warning_24),
        contentDescription = null,
        tint = MaterialTheme.colorScheme.error
    )
}
