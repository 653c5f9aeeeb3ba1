@file:JvmName("TourDetailsUiInteractionKt")

package de.tormetra.widrive.shared.ui.tour_details

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import de.tormetra.widrive.shared.ui.LocalApp

@Composable
fun rememberTourDetailsUiInteraction(
    tourId: String
): TourDetailsUiInteraction {
    // The composition local has to be read here, outside remember's lambda.
    val app = LocalApp.current
    // Keyed on app and tourId, so another tour gets its own interaction.
    return remember(app, tourId) {
        TourDetailsUiInteractionImpl(
            app = app,
            tourId = tourId
        )
    }
}
