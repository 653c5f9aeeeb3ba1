/*
 * Wraps content in MaterialTheme with a light scheme that overrides only the error container
 * colours and leaves every other role at the lightColorScheme defaults.
 */
package de.tormetra.widrive.shared.design

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

private val lightScheme = lightColorScheme(
    errorContainer = errorContainerLight,
    onErrorContainer = onErrorContainerLight,
)

@Composable
fun AppTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = lightScheme,
        content = content,
    )
}
