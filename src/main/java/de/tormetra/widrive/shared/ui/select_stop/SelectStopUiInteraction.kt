package de.tormetra.widrive.shared.ui.select_stop

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import de.tormetra.widrive.app.model.TourStopAttentionWarning

interface SelectStopUiInteraction {
    val param: State<SelectStopUiParam?>
        @Composable get

    suspend fun endTour(): TourStopAttentionWarning?
    suspend fun continueToEndTour()
    suspend fun continueToStopAfterWarning(stopId: String?)
    suspend fun navigateToOpenTourStop(stopId: String?)
    suspend fun loadDeliveryUserNotes()
}
