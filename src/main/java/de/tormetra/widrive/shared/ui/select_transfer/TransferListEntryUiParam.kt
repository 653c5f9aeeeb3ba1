/*
 * Holds the display values for one row in a transfer selection list, including whether tapping the
 * row may open its details.
 */
package de.tormetra.widrive.shared.ui.select_transfer

import de.tormetra.widrive.app.model.TransferTypeEnum
import org.jetbrains.compose.resources.StringResource

data class TransferListEntryUiParam(
    val transferId: String,
    val headlineText: String?,
    val supportingText: StringResource,
    val isNavigateToDetailsPossible: Boolean,
    val transferType: TransferTypeEnum?,
    val customer: String?,
    val principal: String?,
    val showPrincipal: Boolean
)
