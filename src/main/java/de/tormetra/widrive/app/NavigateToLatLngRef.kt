/*
 * Exposes AppImpl.navigateToLatLng as a plain (LatLng) -> Unit function, forwarding each
 * coordinate.
 */
package de.tormetra.widrive.app

import de.tormetra.widrive.app.model.LatLng

internal class NavigateToLatLngRef(private val impl: AppImpl) : (LatLng) -> Unit {
    override fun invoke(latLng: LatLng) {
        impl.navigateToLatLng(latLng)
    }
}
