package de.tormetra.widrive.shared.ui.select_transfer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import de.tormetra.widrive.app.model.TourStopAttentionWarning

interface SelectTransferUiInteraction{

    /**
     * This is composable so callers can read the state during composition.
     */
    @Composable
    fun getParam(): State<SelectTransferUiParam>

    suspend fun navigateBack()
    suspend fun addTransfer(typeId: String)
    suspend fun showTransfer(transferId: String)
    /**
     * The result lets the caller warn the user before leaving the stop.
     */
    suspend fun onTourStopLeaveRequested(): TourStopAttentionWarning
    suspend fun updateUserNote(stopId: String, note: String)
    suspend fun onRequestTourstopCompletion(tourstopId: String)
    suspend fun onFinishTourStop(tourStopId: String)
    suspend fun startExternalNavigation(tourstopId: String)
}
