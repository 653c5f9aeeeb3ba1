/*
 * Delegates back navigation directly to the interaction, with no extra checks.
 */
package de.tormetra.widrive.shared.ui.select_transfer

internal suspend fun navigateBackFromSelection(interaction: SelectTransferUiInteraction) {
    interaction.navigateBack()
}
