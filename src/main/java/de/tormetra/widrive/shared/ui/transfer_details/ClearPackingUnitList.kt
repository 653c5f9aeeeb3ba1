package de.tormetra.widrive.shared.ui.transfer_details

/**
 * Callable only from a coroutine or another suspend function.
 */
internal suspend fun clearPackingUnitList(interaction: TransferDetailsUiInteraction) {
    interaction.clearPackingUnitList()
}
