@file:JvmName("StopConfirmationUiInteractionKt")

package de.tormetra.widrive.shared.ui.stop_completion.stop_confirmation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import de.tormetra.widrive.shared.ui.LocalApp

// --- The UI controller
@Composable
fun rememberStopCompletionUiInteraction(stopId: String): StopConfirmationUiInteraction {
    val stable = LocalApp.current
    val impl = remember(stable, stopId) { StopConfirmationUiInteractionImpl(stable, stopId) }
    return impl
}
