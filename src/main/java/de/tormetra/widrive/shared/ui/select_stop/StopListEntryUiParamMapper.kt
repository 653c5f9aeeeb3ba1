/*
 * Builds a stop list row from the app State: it looks up the stop by id, reads its tour, progress,
 * completion record and amount completions, and formats times and numbers into text for
 * StopListEntryUiParam.
 */
package de.tormetra.widrive.shared.ui.select_stop

import com.dranofen.pifk.numericallyEquals
import de.tormetra.widrive.app.model.TourStopPhase
import de.tormetra.widrive.app.state.State
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

object StopListEntryUiParamMapper {
    fun State.toStopListEntryUiParam(stopId: String): StopListEntryUiParam? {
        // Throws if stopId is not in tourStops; a stop without a tour yields null instead.
        val stop = tourStops[stopId]!!
        val tour = stop.getTour() ?: return null
        val progress = stop.getProgress()
        val isConfirmed = stopCompletion[stop.id] != null
        // Only amount completions for this stop's transfers count; any one differing from its
        // original value marks the stop as changed.
        val relevantPositionCompletions = amountCompletions.values.filter { it.transferId in stop.transferIds }
        val hasChangedAmounts = relevantPositionCompletions.any { completion ->
            !completion.decimalValue.numericallyEquals(completion.originalValue)
        }
        val confirmedTime = stopCompletion[stop.id]?.created?.let { instant ->
            instant.toLocalDateTime(TimeZone.currentSystemDefault()).let {
                // Zero-pads the local hour and minute, e.g. 7:05 becomes "07:05 Uhr".
                it.hour.toString().padStart(2, '0') +
                        ":" +
                        it.minute.toString().padStart(2, '0') +
                        " Uhr"
            }
        }
        return StopListEntryUiParam(
            stopId = stop.id,
            numberText = "#" + (stop.sequence ?: "?"),
            etaText = stop.eta?.time?.toString()?.let { it + " Uhr" } ?: "",
            locationName = stop.getLocation()?.name ?: "",
            addressLine1Text = stop.getLocation()?.addressLine1 ?: "",
            addressLine2Text = stop.getLocation()?.addressLine2 ?: "",
            state = when (stop.getPhase()) {
                TourStopPhase.Occurred -> StopListEntryUiParam.State.Occurred
                TourStopPhase.Current -> StopListEntryUiParam.State.Current
                TourStopPhase.Upcoming -> StopListEntryUiParam.State.Upcoming
            },
            isTourActive = tour.isActive(),
            locationType = when (stop.typeId) {
                "1", "2", "3", "4", "6" -> StopListEntryUiParam.LocationType.Store
                "5" -> StopListEntryUiParam.LocationType.Customer
                "8" -> StopListEntryUiParam.LocationType.Storage
                else -> null
            },
            isConfirmed = isConfirmed,
            hasChangedAmounts = hasChangedAmounts,
            confirmedTime = confirmedTime,
            customers = stop.getTransfers().mapNotNull { it.customer.name }.toSet(),
            requiresCompletionAttention = progress.requiresCompletionAttention,
            completedTransferCount = progress.completedTransferCount
        )
    }
}
