/*
 * Sends locations by handing them straight to the remote client, and the returned Boolean comes
 * from that call unchanged.
 */
package de.tormetra.widrive.app.repo

import de.tormetra.widrive.app.model.local.LocationData
import de.tormetra.widrive.app.repo.remote.Remote

class LocationRepoImpl(
    val remote: Remote
): LocationRepo {
    override suspend fun sendLocation(locationData: LocationData, tourId: String): Boolean {
        return remote.sendCoordinates(locationData, tourId)
    }
}
