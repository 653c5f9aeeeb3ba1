/*
 * Passes the list straight to the interaction's uncompleteAllAmounts; unlike completeAllAmounts,
 * no transfer type is sent.
 */
package de.tormetra.widrive.shared.ui.transfer_details

suspend fun uncompleteAllAmounts(interaction: TransferDetailsUiInteraction, list: List<String>) {
    interaction.uncompleteAllAmounts(list)
}
