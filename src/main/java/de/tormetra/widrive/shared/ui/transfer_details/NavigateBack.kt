/*
 * Delegates to the interaction's navigateBack and suspends until that call returns.
 */
package de.tormetra.widrive.shared.ui.transfer_details

suspend fun navigateBack(interaction: TransferDetailsUiInteraction) {
    interaction.navigateBack()
}
