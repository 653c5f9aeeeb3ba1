/*
 * Backs a stop list entry with the app. App state is mapped to this stop's parameters, and
 * selection and navigation are passed on with the entry's stop ID.
 */
package de.tormetra.widrive.shared.ui.select_stop

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import de.tormetra.widrive.shared.ui.AppStable
import kotlinx.coroutines.flow.map

internal data class StopListEntryUiInteractionImpl(
    val app: AppStable,
    val stopId: StopId,
) : StopListEntryUiInteraction {
    /**
     * The returned state is null until the state flow first emits.
     */
    @Composable
    override fun getParam() =
        remember(this) { app.state.map { with(StopListEntryUiParamMapper) { it.toStopListEntryUiParam(stopId) } } }.collectAsState(null)

    override suspend fun onStopSelected() = app.onStopSelected(stopId)
    override suspend fun navigate() = app.startCarNavigation(stopId)
}
