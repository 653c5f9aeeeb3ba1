/*
 * Defines what the stop-selection screen can do: read a parameter state during composition and
 * call suspend actions for the tour and its stops. A composable factory builds the implementation
 * from the ambient app and a list state.
 */
package de.tormetra.widrive.shared.ui.select_stop

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember

import de.tormetra.widrive.app.model.TourStopAttentionWarning
import de.tormetra.widrive.shared.ui.LocalApp

interface SelectStopUiInteraction {
    val param: State<SelectStopUiParam?>
        @Composable get

    suspend fun endTour(): TourStopAttentionWarning?
    suspend fun continueToEndTour()
    suspend fun continueToStopAfterWarning(stopId: String)
    suspend fun navigateToOpenTourStop(stopId: String)
    suspend fun loadDeliveryUserNotes()
}

@Composable
fun rememberSelectStopUiInteraction(
    tourId: TourId,
): SelectStopUiInteraction {
    val app = LocalApp.current
    val listState = rememberLazyListState()
    // The implementation is rebuilt only when app, tourId or listState changes. listState is
    // itself remembered, so it survives recomposition.
    return remember(app, tourId, listState) { SelectStopUiInteractionImpl(app, tourId, listState) }
}
