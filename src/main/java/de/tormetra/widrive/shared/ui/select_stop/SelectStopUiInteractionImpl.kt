/*
 * Implements the interaction by handing every action to the app and by mapping the app's state
 * flow into the screen parameter.
 */
package de.tormetra.widrive.shared.ui.select_stop

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember

import de.tormetra.widrive.app.model.TourStopAttentionWarning
import de.tormetra.widrive.shared.ui.AppStable

import kotlinx.coroutines.flow.map

/**
 * As a data class, its equality comes from app, tourId and listState, and remember(this) in param
 * keys on that equality.
 */
internal data class SelectStopUiInteractionImpl(
    val app: AppStable,
    val tourId: String,
    val listState: LazyListState,
): SelectStopUiInteraction {
    override val param: State<SelectStopUiParam?>
        /**
         * The mapped flow is remembered per instance, so collectAsState keeps one subscription
         * across recompositions. The value is null until the first state is emitted and mapped.
         */
        @Composable get() = remember(this) { app.state.map { state ->
            with(SelectStopUiParamMapper) { state.toSelectStopUiParam(tourId, listState) }
        } }.collectAsState(null)

    /**
     * The tourId is passed through, and any warning the app returns goes back to the caller
     * unchanged.
     */
    override suspend fun endTour() = app.endTour(tourId)

    override suspend fun continueToEndTour() = app.continueToEndTour(tourId)

    override suspend fun loadDeliveryUserNotes() = app.loadDeliveryUserNotes()
    override suspend fun continueToStopAfterWarning(stopId: String) {
        app.continueToStopAfterWarning(stopId)
    }

    override suspend fun navigateToOpenTourStop(stopId: String) {
        app.navigateToOpenTourStop(stopId)
    }
}
