/*
 * Supplies one tour list entry with display data and a details action. The remember function keeps
 * one implementation per app and tour id. Its param maps every app state emission to this entry's
 * values and exposes them as Compose state, null until the first value arrives, while showDetails
 * navigates based on the selected date.
 */
package de.tormetra.widrive.shared.ui.select_tour

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import de.tormetra.widrive.app.model.Destination
import de.tormetra.widrive.shared.ui.AppStable
import de.tormetra.widrive.shared.ui.LocalApp
import kotlinx.coroutines.flow.map
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlin.time.Clock

interface TourListEntryUiInteraction {
    val param: State<TourListEntryUiParam?>
        @Composable get
    suspend fun showDetails()
}

@Composable
fun rememberTourListEntryUiInteraction(tourId: String): TourListEntryUiInteraction {

    val app = LocalApp.current

    return remember(app, tourId) {
        TourListEntryUiInteractionImpl(app, tourId)
    }

}

private data class TourListEntryUiInteractionImpl(
    val app: AppStable,
    val tourId: String,
) : TourListEntryUiInteraction {

    override val param: State<TourListEntryUiParam?>
        /**
         * Keying remember on this, a data class compared by app and tourId, keeps the same mapped
         * flow across recompositions, so collection does not restart.
         */
        @Composable get() =
            remember(this) { app.state.map { TourListEntryUiParamMapper.toTourListEntryUiParam(it, tourId) } }.collectAsState(null)

    // Tours of the current day open directly, tours of other days show the car stock
    override suspend fun showDetails() {
        // The date is checked against today in the device's default time zone, at the moment of
        // the call.
        if (app.state.value.selectedDate == Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date)
            app.navigateTo(Destination.Tour(tourId))
        else
            app.navigateTo(Destination.CarStock(tourId))
    }


}
