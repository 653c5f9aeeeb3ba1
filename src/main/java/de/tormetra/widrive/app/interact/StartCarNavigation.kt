/*
 * Opens car navigation to a tour stop by resolving the stop's location from the current state.
 */
package de.tormetra.widrive.app.interact

import de.tormetra.widrive.app.model.LatLng
import de.tormetra.widrive.app.state.State

import kotlinx.coroutines.flow.MutableStateFlow

object StartCarNavigation {
    operator fun invoke(
        state: MutableStateFlow<State>,
        navigateToLatLng: (LatLng) -> Unit,
        stopId: String
    ) {
        val value = state.value
        // If the stop id is unknown or the location has no latLng, navigateToLatLng is not called.
        value.tourStops[stopId]?.let {
            with(value) { it.getLocation() }
        }?.latLng?.let(navigateToLatLng)
    }
}
