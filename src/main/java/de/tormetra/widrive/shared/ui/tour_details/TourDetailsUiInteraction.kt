/*
 * Declares what the tour details screen reads and does: UI parameters read in composition, and
 * suspending actions for navigation, tour lifecycle and sync.
 */
package de.tormetra.widrive.shared.ui.tour_details

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import de.tormetra.widrive.app.model.TourStopAttentionWarning

interface TourDetailsUiInteraction {
    /**
     * Read only from a composable context.
     */
    @get:Composable
    val param: State<TourDetailsUiParam?>

    suspend fun navigateBack()
    suspend fun startTour()
    suspend fun endTour(): TourStopAttentionWarning?
    suspend fun continueToEndTour()
    suspend fun onTourLeaveRequested(): TourStopAttentionWarning?
    suspend fun manualSync()
    suspend fun navigateToCarStock()
}
