/*
 * Declares the data and actions of the select-transfer screen as one interface. A composable
 * function hands out its implementation, built from the app taken from LocalApp.
 */
package de.tormetra.widrive.shared.ui.select_transfer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import de.tormetra.widrive.app.model.TourStopAttentionWarning
import de.tormetra.widrive.shared.ui.LocalApp

interface SelectTransferUiInteraction : AppData<SelectTransferUiParam?>, AppAction {

    /**
     * The getter is composable, so param can only be read during composition.
     */
    val param: State<SelectTransferUiParam?>
        @Composable get

    suspend fun navigateBack()
    suspend fun addTransfer(typeId: String)
    suspend fun showTransfer(transferId: String)
    suspend fun onTourStopLeaveRequested(): TourStopAttentionWarning?
    suspend fun updateUserNote(stopId: String, note: String?)
    suspend fun onRequestTourstopCompletion(tourstopId: String)
    suspend fun onFinishTourStop(tourStopId: String)
    suspend fun startExternalNavigation(tourstopId: String)
}

@Composable
fun rememberSelectTransferUiInteraction(tourStopId: String): SelectTransferUiInteraction {
    val app = LocalApp.current
    // Keyed on app and tourStopId, so a new implementation is created whenever either one changes.
    return remember(app, tourStopId) { SelectTransferUiInteractionImpl(app, tourStopId) }
}
