/*
 * Holds the data for a next-stop view: the stop's list entry plus each transfer list entry mapped
 * to its details, kept in an immutable map.
 */
package de.tormetra.widrive.shared.ui.experimental

import de.tormetra.widrive.shared.ui.select_stop.StopListEntryUiParam
import de.tormetra.widrive.shared.ui.select_transfer.TransferListEntryUiParam
import de.tormetra.widrive.shared.ui.transfer_details.TransferDetailsUiParam
import kotlinx.collections.immutable.ImmutableMap

data class NextStopUiParam(
    val stop: StopListEntryUiParam,
    val entries: ImmutableMap<TransferListEntryUiParam, TransferDetailsUiParam>
)
