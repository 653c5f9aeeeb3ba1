/*
 * Forwards a deposit product's name and id, in that order, to the interaction's addDepositProduct.
 */
package de.tormetra.widrive.shared.ui.transfer_details

suspend fun addDepositProduct(interaction: TransferDetailsUiInteraction, name: String, id: String) {
    interaction.addDepositProduct(name, id)
}
