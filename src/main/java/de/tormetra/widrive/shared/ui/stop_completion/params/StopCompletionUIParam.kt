/*
 * Bundles everything the stop completion screen shows: header, transfer details keyed by their
 * list entry, confirmation and an optional error.
 */
package de.tormetra.widrive.shared.ui.stop_completion.params

import de.tormetra.widrive.app.model.local.AppError
import de.tormetra.widrive.shared.ui.select_transfer.TransferListEntryUiParam
import de.tormetra.widrive.shared.ui.transfer_details.TransferDetailsUiParam

import kotlinx.collections.immutable.ImmutableMap

/**
 * Because entries are keyed by list entry params, transfers with equal list entries share one map
 * slot.
 */
data class StopCompletionUIParam(
    val header: StopCompletionHeaderUiParam,
    val entries: ImmutableMap<TransferListEntryUiParam, TransferDetailsUiParam>,
    val confirmation: StopCompletionConfirmationUiParam,
    val error: AppError?,
)
