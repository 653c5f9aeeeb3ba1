/*
 * Adapts the shared app object for the stop confirmation screen: app state is mapped to loading
 * and this stop's error, and completion is forwarded to the app, navigating onward only when it
 * returns true.
 */
package de.tormetra.widrive.shared.ui.stop_completion.stop_confirmation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import de.tormetra.widrive.app.model.Destination
import de.tormetra.widrive.shared.ui.AppStable
import kotlinx.coroutines.flow.map

internal data class StopConfirmationUiInteractionImpl(
    val app: AppStable,
    val stopId: String
) : StopConfirmationUiInteraction {

    // Null until the app state emits
    override val param: State<StopConfirmationUiParam?>
        /**
         * Keyed on this, so the mapped flow survives recomposition; as a data class, an equal
         * instance with the same app and stopId reuses it.
         */
        @Composable get() = remember(this) { app.state.map {
            StopConfirmationUiParam(
                isLoading = it.sendDeliveryNoteLoading,
                error = it.errorForStop(stopId)
            )
        } }.collectAsState(null)

    override suspend fun navigateBack() {
        app.navigateBack()
    }

    override suspend fun onConfirmationDone(tourId: String?, stopId: String, signature: ByteArray?, sigPersName: String, note: String) {
        if (!app.onStopConfirmationDone(stopId, signature, sigPersName, note))
            return
        app.navigateTo(Destination.TourstopCompletion(tourId, stopId))
    }
}
