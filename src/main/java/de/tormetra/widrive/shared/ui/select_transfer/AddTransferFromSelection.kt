package de.tormetra.widrive.shared.ui.select_transfer

/**
 * The selected id is forwarded unchanged; no duplicate check happens at this level.
 */
internal suspend fun addTransferFromSelection(interaction: SelectTransferUiInteraction, id: String) {
    interaction.addTransfer(id)
}
