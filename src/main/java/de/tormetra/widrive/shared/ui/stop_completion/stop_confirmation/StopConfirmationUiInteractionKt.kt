/*
 * Supplies the screen's controller during composition: it reads the current app from LocalApp and
 * keeps one instance until the app or stopId changes.
 */
@file:JvmName("StopConfirmationUiInteractionKt")

package de.tormetra.widrive.shared.ui.stop_completion.stop_confirmation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import de.tormetra.widrive.shared.ui.LocalApp

// --- The UI controller
@Composable
fun rememberStopConfirmationUiInteraction(stopId: String): StopConfirmationUiInteraction {
    val app = LocalApp.current
    return remember(app, stopId) { StopConfirmationUiInteractionImpl(app, stopId) }
}
