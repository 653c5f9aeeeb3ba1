/*
 * Passes a tour stop id and nullable note straight to the interaction.
 */
package de.tormetra.widrive.shared.ui.select_transfer

internal suspend fun updateTourStopNote(interaction: SelectTransferUiInteraction, tourStopId: String, note: String?) {
    interaction.updateUserNote(tourStopId, note)
}
