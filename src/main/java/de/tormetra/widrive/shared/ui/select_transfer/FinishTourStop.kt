/*
 * Passes a tour stop id straight to the interaction's finish handler.
 */
package de.tormetra.widrive.shared.ui.select_transfer

internal suspend fun finishTourStop(interaction: SelectTransferUiInteraction, tourStopId: String) {
    interaction.onFinishTourStop(tourStopId)
}
