/*
 * Builds one transfer row for a stop from the State, and returns null if either the stop id or the
 * transfer id is unknown. The supporting text takes the first matching state in this order:
 * completed, all amounts completed, the stop's first transfer in progress, and otherwise open.
 * Details can be opened when no transfer of the stop is in progress, or when this transfer is the
 * one in progress.
 */
package de.tormetra.widrive.shared.ui.experimental

import de.tormetra.widrive.app.model.TransferTypeEnum
import de.tormetra.widrive.app.state.State
import de.tormetra.widrive.shared.ui.resources.Res
import de.tormetra.widrive.shared.ui.resources.transfer_state_finished
import de.tormetra.widrive.shared.ui.resources.transfer_state_in_progress
import de.tormetra.widrive.shared.ui.resources.transfer_state_open
import de.tormetra.widrive.shared.ui.resources.transfer_state_ready_to_finish
import de.tormetra.widrive.shared.ui.select_transfer.TransferListEntryUiParam

object TransferListEntryUiParamMapper {
    fun State.mapTransferListEntryUiParam(
        stopId: String, transferId: String,
        showPrincipal: Boolean
    ): TransferListEntryUiParam? {
        val stop = tourStops[stopId] ?: return null
        val transfer = transfers[transferId] ?: return null
        val type = transfer.getType()
        val inProgress = stop.getFirstTransferInProgress()
        return TransferListEntryUiParam(
            transferId = transfer.id,
            headlineText = type?.name,
            supportingText = when {
                // The order matters: a completed transfer reads finished even if it is also the
                // stop's transfer in progress.
                transfer.isCompleted() -> Res.string.transfer_state_finished
                transfer.getAllAmountsCompleted() -> Res.string.transfer_state_ready_to_finish
                transfer == inProgress -> Res.string.transfer_state_in_progress
                else -> Res.string.transfer_state_open
            },
            isNavigateToDetailsPossible = inProgress == null || transfer == inProgress,
            transferType = TransferTypeEnum.fromId(transfer.typeId),
            customer = transfer.customer.name,
            principal = transfer.principal.name,
            showPrincipal = showPrincipal
        )
    }
}
