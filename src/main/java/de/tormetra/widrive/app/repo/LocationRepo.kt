/*
 * Declares sending one location for a tour, reporting success as a Boolean.
 */
package de.tormetra.widrive.app.repo

import de.tormetra.widrive.app.model.local.LocationData

interface LocationRepo {
    suspend fun sendLocation(locationData: LocationData, tourId: String): Boolean
}
