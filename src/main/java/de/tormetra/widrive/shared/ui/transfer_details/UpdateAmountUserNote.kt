/*
 * Forwards an amount id and a nullable note to the interaction's updateAmountUserNote; a null note
 * is passed on as null.
 */
package de.tormetra.widrive.shared.ui.transfer_details

suspend fun updateAmountUserNote(interaction: TransferDetailsUiInteraction, amountId: String, note: String?) {
    interaction.updateAmountUserNote(amountId, note)
}
