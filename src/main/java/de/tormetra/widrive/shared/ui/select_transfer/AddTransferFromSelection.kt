package de.tormetra.widrive.shared.ui.select_transfer

/**
 * The selected type id is forwarded unchanged; no duplicate check happens at this level.
 */
internal suspend fun addTransferFromSelection(interaction: SelectTransferUiInteraction, typeId: String) {
    interaction.addTransfer(typeId)
}
