package de.tormetra.widrive.shared.ui.select_transfer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import de.tormetra.widrive.shared.ui.localApp

interface SelectTransferUiInteraction: AppData<SelectTransferUiParam?>, AppAction

@Composable
fun rememberSelectTransferUiInteraction(tourStopId: String): SelectTransferUiInteraction {
    val app = localApp.current
    // remember has no keys, so the first app and tourStopId stay in use for as long as this call
    // stays composed.
    return remember { SelectTransferUiInteractionImpl(app, tourStopId) }
}
