/*
 * Builds the tour details screen parameters for one tour id from the app State: unsynced stop
 * completions and unsynced tour stops from the database become merged list entries, while the
 * active and activating tour ids decide which actions show.
 */
package de.tormetra.widrive.shared.ui.tour_details

import de.tormetra.widrive.app.state.State

object TourDetailsUiParamMapper {

    /**
     * Only unsynced stop completions become list entries, but all stop completions from the
     * database are mapped.
     */
    fun State.toTourDetailsUiParam(tourId: String): TourDetailsUiParam {
        val unsyncedCompletions = stopCompletion.values.filter{sc -> !sc.synced }
        val completionStopListEntries = unsyncedCompletions.map { buildUiModelWithFallback(it) }

        val dbStopListEntries = unsyncedTourStopsFromDb.map { buildUiModelWithFallback(it) }


        val tour = tours[tourId]
            // A missing tour and a tour without a number both give an empty tourNumber.
            val tourNumber = if (tour != null) tour.number?.toString() ?: "" else ""

            val tourNotActive = activeTourId!= tourId
            val noTourActivating = activatingTourId== null
            // With no active tour, the CTA shows and abort stays hidden.
            val currentlyThisTourActive = activeTourId != null && activeTourId == tourId

            val completionsSynced = stopCompletion.values.all { it.synced }
            val dbCompletionsSynced = unsyncedTourStopsFromDb.all { it.synced }

            // distinct() keeps one copy of any entry that is equal across both lists.
            return TourDetailsUiParam(
                tourId = tourId,
                tourNumber = tourNumber,
                ctaVisible = tourNotActive,
                ctaEnabled = noTourActivating,
                abortTourVisible = currentlyThisTourActive,
                error = hasError,
                allSynced = completionsSynced && dbCompletionsSynced,
                unsyncedItems = (completionStopListEntries + dbStopListEntries).distinct()
            )
    }
}
