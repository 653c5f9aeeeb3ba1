/*
 * Connects the select-tour screen to AppStable. It exposes the app state, mapped to
 * SelectTourUiParam, as Compose State. It forwards tour refresh, date change and profile
 * navigation to the app, and writes any load error into the shared errorState.
 */
package de.tormetra.widrive.shared.ui.select_tour

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import de.tormetra.widrive.app.interact.LoadTours
import de.tormetra.widrive.app.model.Destination
import de.tormetra.widrive.shared.ui.AppStable
import kotlinx.coroutines.flow.map
import kotlinx.datetime.LocalDate

internal data class SelectTourUiInteractionImpl(
    val app: AppStable,
    val errorState : MutableState<LoadTours.LoadToursError>
) : SelectTourUiInteraction {

    override val param: State<SelectTourUiParam?>
        @Composable
        get() = remember(this) { app.state.map {
            with(SelectTourUiParamMapper) {
                it.toSelectTourUiParam()
            }
        } }.collectAsState(initial = null)

    override suspend fun refreshTourList(selectedDate: LocalDate) {
        app.loadTours({ error: LoadTours.LoadToursError -> errorState.value = error }, selectedDate)
    }

    override suspend fun navigateToProfile() {
        app.navigateTo(Destination.Profile)
    }

    override suspend fun onChangeDate(newSelectedDate: LocalDate) {
        // The error callback overwrites errorState, so only the most recent error is kept.
        app.changeDate(newSelectedDate, { errorState.value = it } )
    }
}
