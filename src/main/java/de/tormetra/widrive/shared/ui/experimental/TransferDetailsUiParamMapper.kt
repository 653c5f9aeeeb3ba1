/*
 * Builds the transfer-details view parameters from app State by looking the transfer up by id; an
 * id with no transfer in transfers yields null instead of parameters.
 */
package de.tormetra.widrive.shared.ui.experimental

import de.tormetra.widrive.app.model.Transfer
import de.tormetra.widrive.app.state.State
import de.tormetra.widrive.shared.ui.transfer_details.TransferDetailsUiParam
import kotlinx.collections.immutable.toImmutableList

object TransferDetailsUiParamMapper {
    fun State.mapTransferDetailsUiParam(transferId: String): TransferDetailsUiParam? {
        val transfer: Transfer = transfers[transferId] ?: return null
        // Finish is enabled only while allAmountsCompleted is true and isCompleted false; once
        // completed, the label switches from the cta_finish text to the transfer_state_finished
        // text.
        return TransferDetailsUiParam(
            id = transfer.id,
            isFinishEnabled = transfer.allAmountsCompleted && !transfer.isCompleted,
            finishText = if (transfer.isCompleted) localization["transfer_state_finished"] else localization["cta_finish"],
            amountItemIds = transfer.amountItemIds.toImmutableList()
        )
    }
}
