package de.tormetra.widrive.shared.ui.tour_details

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember

import de.tormetra.widrive.app.model.TourStopAttentionWarning
import de.tormetra.widrive.shared.ui.AppStable
import de.tormetra.widrive.shared.ui.tour_details.TourDetailsUiParamMapper.toTourDetailsUiParam

import kotlinx.coroutines.flow.map

/**
 * Equality compares app and tourId, because this is a data class.
 */
internal data class TourDetailsUiInteractionImpl(
    val app: AppStable,
    val tourId: String
) : TourDetailsUiInteraction {

    // Holds null until the app state has emitted for the first time
    override val param: State<TourDetailsUiParam?>
        /**
         * Maps each app state for this tourId and collects it as Compose state; the flow is kept
         * per interaction.
         */
        @Composable
        get() = remember(this) { app.state.map {
            it.toTourDetailsUiParam(tourId)
        } }.collectAsState(null)

    override suspend fun navigateBack() { app.navigateBack() }
    override suspend fun startTour() { app.startTour(tourId) }
    override suspend fun endTour(): TourStopAttentionWarning? = app.endTour(tourId)
    override suspend fun continueToEndTour() { app.continueToEndTour(tourId) }
    override suspend fun onTourLeaveRequested(): TourStopAttentionWarning? = app.onTourLeaveRequested(tourId)
    /**
     * manualSync and navigateToCarStock act app-wide and don't use tourId.
     */
    override suspend fun manualSync() { app.syncAll() }
    override suspend fun navigateToCarStock() { app.onRequestCarStock() }
}
