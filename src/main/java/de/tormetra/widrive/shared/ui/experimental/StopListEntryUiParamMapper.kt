/*
 * Builds the display rows for one tour's stops from the app State. It is written as an extension
 * on State, so it reads tours and stopCompletion and calls the stop lookups directly. Stops are
 * sorted by sequence and each is mapped to a StopListEntryUiParam, carrying the phase, location
 * type and transfer summary. The list is then re-sorted with the caller's comparator. formatTime
 * turns a completion instant into a local hour:minute label.
 */
package de.tormetra.widrive.shared.ui.experimental

import de.tormetra.widrive.app.model.TourStopPhase
import de.tormetra.widrive.app.state.State
import de.tormetra.widrive.shared.ui.select_stop.StopListEntryUiParam
import java.util.Comparator
import kotlin.time.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

object StopListEntryUiParamMapper {
    fun State.mapStopListEntryUiParam(
        tourId: String,
        order: Comparator<StopListEntryUiParam>
    ): List<StopListEntryUiParam> {
        // An unknown tourId yields an empty list rather than an error.
        val tour = tours[tourId] ?: return emptyList()
        // Kotlin's sortedWith is stable, so this sequence sort decides the order of rows that the
        // caller's comparator treats as equal; stops with a null sequence come first.
        return getStops(tour)
            .sortedBy { it.sequence }
            .map { stop ->
                StopListEntryUiParam(
                    id = stop.id,
                    sequence = "#${stop.sequence ?: "?"}", // FIXME i18n
                    eta = stop.eta?.time?.toString()?.let { "$it Uhr" } ?: "", // FIXME i18n
                    name = getLocation(stop)?.name ?: "",
                    addressLine1 = getLocation(stop)?.addressLine1 ?: "",
                    addressLine2 = getLocation(stop)?.addressLine2 ?: "",
                    state = when (getPhase(stop)) {
                        // The when has no else branch and lists every TourStopPhase case, so
                        // adding a phase means this mapping must be extended before it compiles.
                        TourStopPhase.Occurred -> StopListEntryUiParam.State.Occurred
                        TourStopPhase.Current -> StopListEntryUiParam.State.Current
                        TourStopPhase.Upcoming -> StopListEntryUiParam.State.Upcoming
                    },
                    hasDetailsButton = isActive(tour),
                    type = when (stop.typeId) { // FIXME DB-QUERY statt hardcoded
                        "5" -> StopListEntryUiParam.LocationType.Customer
                        "1", "2", "3", "4", "6" -> StopListEntryUiParam.LocationType.Store
                        "8" -> StopListEntryUiParam.LocationType.Storage
                        else -> null
                    },
                    showText = stopCompletion[stop.id] != null,
                    text = formatTime(stopCompletion[stop.id]?.created),
                    showTransferDetails = false,
                    transferDetailsName = getTransfers(stop).mapNotNull { it.customer.name }
                        .toSet(),
                    transferDetailsIsEditable = getProgress(stop).requiresCompletionAttention,
                    transferDetailsTransferCount = getProgress(stop).completedTransferCount,
                )
            }
            .sortedWith(order)
    }

    /**
     * Null gives null, which leaves text empty when a stop has no completion.
     */
    private fun formatTime(time: Instant?): String? { // FIXME kotlix oder helpers mapper auslagern?
        if (time == null) return null
        // The instant is converted with the device's current default zone, so the same completion
        // can show different clock times in different zones.
        val time = time.toLocalDateTime(TimeZone.currentSystemDefault())
        // Both fields are zero-padded, so hour 7 and minute 3 become "07:03 Uhr".
        return "${time.hour.toString().padStart(2, '0')}:${
            time.minute.toString()
                .padStart(2, '0')
        } Uhr" // FIXME i18n
    }
}
