/*
 * Turns one transfer of a stop in the app state into a list row. The stop's first transfer in
 * progress decides both the in-progress label and which rows may open details.
 */
package de.tormetra.widrive.shared.ui.select_transfer

import de.tormetra.widrive.app.model.TransferTypeEnum
import de.tormetra.widrive.app.state.State
import de.tormetra.widrive.shared.ui.resources.Res
import de.tormetra.widrive.shared.ui.resources.transfer_state_finished
import de.tormetra.widrive.shared.ui.resources.transfer_state_in_progress
import de.tormetra.widrive.shared.ui.resources.transfer_state_open
import de.tormetra.widrive.shared.ui.resources.transfer_state_ready_to_finish

object TransferListEntryUiParamMapper {
    suspend fun State.toTransferListEntryUiParam(stopId: String, transferId: String, showPrincipal: Boolean): TransferListEntryUiParam {
        // Both ids must exist in the state; a missing stop or transfer throws here.
        val stop = tourStops[stopId]!!
        val transfer = transfers[transferId]!!

        // Details can be opened for every row while no transfer of the stop is in progress, and
        // otherwise only for that one transfer.
        return TransferListEntryUiParam(
            transferId = transferId,
            headlineText = TransferTypeEnum.fromId(transfer.typeId)?.label,
            supportingText = when {
                // The checks run top to bottom, so an in-progress transfer with all amounts
                // completed shows ready to finish.
                transfer.isCompleted() -> Res.string.transfer_state_finished
                transfer.getAllAmountsCompleted() -> Res.string.transfer_state_ready_to_finish
                transfer == stop.getFirstTransferInProgress() -> Res.string.transfer_state_in_progress
                else -> Res.string.transfer_state_open
            },
            isNavigateToDetailsPossible =
                stop.getFirstTransferInProgress() == null || transfer == stop.getFirstTransferInProgress(),
            transferType = TransferTypeEnum.fromId(transfer.typeId),
            customer = transfer.customer.name,
            principal = transfer.principal.name,
            showPrincipal = showPrincipal
        )
    }
}
