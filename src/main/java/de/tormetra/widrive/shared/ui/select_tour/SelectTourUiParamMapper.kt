/*
 * Derives SelectTourUiParam from app State. It builds the current driver's initials, counts
 * distinct unsynced stops from the state and the database, and orders the IDs of the tours visible
 * to the user.
 */
package de.tormetra.widrive.shared.ui.select_tour

import de.tormetra.widrive.app.model.Tour
import de.tormetra.widrive.app.state.State
import kotlinx.collections.immutable.toImmutableList

object SelectTourUiParamMapper {
    fun State.toSelectTourUiParam() : SelectTourUiParam {
        // User-Initialen
        val driver = drivers[userDriverId]
        // A missing driver or empty name just skips that letter, so a driver with only a first
        // name gives one letter and no driver gives an empty string.
        val userInitials = StringBuilder().also {
            driver?.firstname?.firstOrNull()?.let { firstLetter ->
                it.append(firstLetter)
            }
            driver?.lastname?.firstOrNull()?.let { firstLetter ->
                it.append(firstLetter)
            }
        }

        // nicht synchronisierte Stopps aus dem Zustand und aus der Datenbank
        val stopWarningBadges = stopCompletion.values
            .filter { !it.synced }
            .map { buildUiModelWithFallback(it) } +
            unsyncedTourStopsFromDb.map { buildUiModelWithFallback(it) }

        // distinct relies on the equality of the models buildUiModelWithFallback returns, so a
        // stop present in both sources counts once.
        val warningBadgeCounter = stopWarningBadges.distinct().size

        val tourIds = tours.values
            .filter {
                // Unassigned tours are listed for every driver next to the user's own.
                it.driverId == this.userDriverId || it.driverId == null
            }
            .sortedWith(compareByDescending<Tour> { it.driverId != null } // Touren mit Fahrer zuerst
                .thenBy { it.departure })  // dann nach Abfahrt sortieren
            .map {
                it.id
            }

        return SelectTourUiParam(
            driverId = this.userDriverId ?: "",
            tourListLoading = tourListLoading,
            tourIds = tourIds.toImmutableList(),
            userInitials = userInitials.toString(),
            selectedDate = selectedDate,
            syncWarningBadgeCount = warningBadgeCounter
        )
    }
}
