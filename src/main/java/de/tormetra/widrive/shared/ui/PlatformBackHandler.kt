package de.tormetra.widrive.shared.ui

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable

/**
 * Intercepts the system back action while enabled; on Android this is the activity's BackHandler.
 */
@Composable
fun PlatformBackHandler(enabled: Boolean = true, handler: () -> Unit) {
    BackHandler(enabled = enabled, onBack = handler)
}
