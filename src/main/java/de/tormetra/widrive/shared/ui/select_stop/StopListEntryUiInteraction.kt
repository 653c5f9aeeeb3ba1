/*
 * Defines a stop list entry's contract: display parameters it can observe, selecting the stop
 * (which may return a warning), and navigation.
 */
package de.tormetra.widrive.shared.ui.select_stop

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import de.tormetra.widrive.app.model.TourStopSelectionWarning

interface StopListEntryUiInteraction {
    @Composable
    fun getParam(): State<StopListEntryUiParam?>
    suspend fun onStopSelected(): TourStopSelectionWarning?
    suspend fun navigate()
}
