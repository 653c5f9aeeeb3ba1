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
    // Without keys, remember keeps the first app and tourId it was given.
    return remember {
        TourDetailsUiInteractionImpl(
            app = app,
            tourId = tourId
        )
    }
}
