@file:JvmName("StopConfirmationUiInteractionKt")

package de.tormetra.widrive.shared.ui.stop_completion.stop_confirmation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import de.tormetra.widrive.shared.ui.localApp

// --- The UI controller
@Composable
fun rememberStopCompletionUiInteraction(stopId: String): StopConfirmationUiInteraction {
    val stable = localApp.current
    // remember has no keys, so a later stopId or app keeps the first instance.
    val impl = remember { StopConfirmationUiInteractionImpl(stable, stopId) }
    return impl
}
