package de.tormetra.widrive.shared.ui.select_tour

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import de.tormetra.widrive.app.interact.LoadTours
import de.tormetra.widrive.shared.ui.localApp
import kotlinx.datetime.LocalDate

interface SelectTourUiInteraction {
    @get:Composable
    val param : State<SelectTourUiParam?>

    suspend fun refreshTourList(selectedDate: LocalDate)

    suspend fun navigateToProfile()

    suspend fun onChangeDate(newSelectedDate: LocalDate)
}

@Composable
fun rememberSelectTourUiInteraction(errorState: MutableState<LoadTours.LoadToursError> ) : SelectTourUiInteraction {
    val app = localApp.current
    // remember has no keys, so the first app and errorState are kept for this composition even if
    // later calls pass others.
    return remember {
        SelectTourUiInteractionImpl(
            app,
            errorState
        )
    }
}
