/*
 * Links a car stock screen to the app for one tour: app state is mapped by CarStockUiParamMapper
 * into a CarStockUiParam and collected as Compose State, while back navigation and view mode
 * changes go straight to the app.
 */
package de.tormetra.widrive.shared.ui.car_stock

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember

import de.tormetra.widrive.app.model.local.CarStockViewMode
import de.tormetra.widrive.shared.ui.AppStable
import de.tormetra.widrive.shared.ui.LocalApp

import kotlinx.coroutines.flow.map

interface CarStockUiInteraction {
    @Composable
    fun getParam(): State<CarStockUiParam?>
    suspend fun navigateBack()
    suspend fun changeViewMode(mode: CarStockViewMode)
}

@Composable
fun rememberCarStockUiInteraction(tourId: String): CarStockUiInteraction {
    val app = LocalApp.current
    // Held across recompositions, and made anew for another app or tourId.
    return remember(app, tourId) {
        CarStockUiInteractionImpl(app, tourId)
    }
}

private data class CarStockUiInteractionImpl(val app: AppStable, val tourId: String) : CarStockUiInteraction {
    /**
     * Keyed on this, a data class equal for the same app and tourId, so recomposition reuses the
     * mapped flow instead of restarting collection; the State holds null until the first mapped
     * value arrives.
     */
    @Composable
    override fun getParam(): State<CarStockUiParam?> =
        remember(this) { app.state.map { with(CarStockUiParamMapper) { it.mapToCarStockUiParam(tourId) } } }
            .collectAsState(null)

    override suspend fun navigateBack() = app.navigateBack()

    override suspend fun changeViewMode(mode: CarStockViewMode) = app.changeCarStockViewMode(mode)
}
