/*
 * Passes the chosen AddProductViewMode straight to the interaction's changeListViewMode,
 * suspending until that call returns.
 */
package de.tormetra.widrive.shared.ui.transfer_details

import de.tormetra.widrive.app.model.local.AddProductViewMode

suspend fun changeListViewMode(interaction: TransferDetailsUiInteraction, mode: AddProductViewMode) {
    interaction.changeListViewMode(mode)
}
