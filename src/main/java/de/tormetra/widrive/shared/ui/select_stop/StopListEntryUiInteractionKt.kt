/*
 * Gives composables a stop list entry interaction built from the current app, recreated only when
 * the app or the stop ID changes.
 */
@file:JvmName("StopListEntryUiInteractionKt")

package de.tormetra.widrive.shared.ui.select_stop

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import de.tormetra.widrive.shared.ui.LocalApp

@Composable
fun rememberStopListEntryUiInteraction(stopId: StopId): StopListEntryUiInteraction {
    val app = LocalApp.current
    return remember(app, stopId) { StopListEntryUiInteractionImpl(app, stopId) }
}
