/*
 * Defines the suspending actions the tour selection screen can trigger, plus its observable
 * parameters. A composable factory builds the implementation from the app in LocalApp and a shared
 * error state.
 */
package de.tormetra.widrive.shared.ui.select_tour

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import de.tormetra.widrive.app.interact.LoadTours
import de.tormetra.widrive.shared.ui.LocalApp

import kotlinx.datetime.LocalDate

interface SelectTourUiInteraction {
    suspend fun refreshTourList(selectedDate: LocalDate)
    suspend fun onChangeDate(newSelectedDate: LocalDate)
    suspend fun navigateToProfile()

    /**
     * The getter is composable, so param can only be read during composition.
     */
    @get:Composable
    val param : State<SelectTourUiParam?>
}

@Composable
fun rememberSelectTourUiInteraction(errorState: MutableState<LoadTours.LoadToursError> ) : SelectTourUiInteraction {
    val app = LocalApp.current
    // Remember has no keys, so the first instance is kept, and later changes to app or errorState
    // are ignored.
    return remember {
        SelectTourUiInteractionImpl(
            app,
            errorState
        )
    }
}
