/*
 * Builds the stop completion screen parameters for one stop from the app State. The stop is read
 * from tourStops and its header texts are derived, its transfers become detail params keyed by
 * list entry params, and its completion record fills the confirmation. A stop-specific error is
 * preferred over the state-wide one.
 */
package de.tormetra.widrive.shared.ui.stop_completion.mapper

import de.tormetra.widrive.app.model.local.AppError
import de.tormetra.widrive.app.state.State
import de.tormetra.widrive.shared.ui.select_stop.StopListEntryUiParam
import de.tormetra.widrive.shared.ui.select_transfer.TransferListEntryUiParamMapper
import de.tormetra.widrive.shared.ui.stop_completion.params.StopCompletionConfirmationUiParam
import de.tormetra.widrive.shared.ui.stop_completion.params.StopCompletionHeaderUiParam
import de.tormetra.widrive.shared.ui.stop_completion.params.StopCompletionUIParam
import de.tormetra.widrive.shared.ui.transfer_details.TransferDetailsUiParamMapper

import kotlinx.collections.immutable.toImmutableMap

object StopCompletionUiParamMapper {
    /**
     * The stopId must be a key of tourStops, or the lookup below throws a NullPointerException.
     */
    suspend fun State.mapStopCompletionUiParam(stopId: String): StopCompletionUIParam {
        val stop = tourStops[stopId]!!
        // A missing location or ETA gives empty strings, not null; the ETA text is the time's
        // string with " Uhr" appended.
        val header: StopCompletionHeaderUiParam = StopCompletionHeaderUiParam(
            title = stop.getLocation()?.name ?: "",
            // stop type ids mapped to the location kind shown in the header
            locationType = when(stop.typeId) {
                "1", "2", "3", "4", "6" -> StopListEntryUiParam.LocationType.Store
                "5" -> StopListEntryUiParam.LocationType.Customer
                "8" -> StopListEntryUiParam.LocationType.Storage
                else -> null
            },
            number = stop.sequence.toString(),
            etaText = stop.eta?.time?.toString()?.plus(" Uhr") ?: "",
            addressLine1Text = stop.getLocation()?.addressLine1 ?: "",
            addressLine2Text = stop.getLocation()?.addressLine2 ?: "",
        )
        // Transfers whose details map to null are skipped; each kept one must map to a list entry,
        // or the list entry mapper throws.
        val entries = stop.transferIds.mapNotNull {
            with(TransferDetailsUiParamMapper) { toTransferDetailsUiParam(
                it,
            ) }
        }.associateBy {
            // Keys use the selection flag false; if two transfers give equal keys, associateBy
            // keeps only the last one.
            with(TransferListEntryUiParamMapper) { toTransferListEntryUiParam(
                stopId,
                it.transferId,
                false,
            ) }
        }.toImmutableMap()
        val completionData = stopCompletion[stopId]
        // isConfimed is true exactly when a completion record exists, the same condition as
        // completionData being non-null.
        val confirmation: StopCompletionConfirmationUiParam = StopCompletionConfirmationUiParam(
            isConfimed = stopCompletion[stopId] != null,
            signature = completionData?.signature,
            created = completionData?.created.toString(),
            sigPersName = completionData?.sigPersName,
        )

        // The stop's own error takes priority. Only when there is none is the state-wide error
        // wrapped in AppError.Message. With neither, the result is null.
        return StopCompletionUIParam(
            header = header,
            entries = entries,
            confirmation = confirmation,
            error = errorForStop(stopId)?.peekContent()
                ?: error?.let { AppError.Message(it) }
        )
    }
}
