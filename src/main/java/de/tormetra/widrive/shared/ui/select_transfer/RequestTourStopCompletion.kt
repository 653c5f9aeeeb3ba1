/*
 * Forwards a completion request for the given tour stop id unchanged.
 */
package de.tormetra.widrive.shared.ui.select_transfer

internal suspend fun requestTourStopCompletion(interaction: SelectTransferUiInteraction, tourStopId: String) {
    interaction.onRequestTourstopCompletion(tourStopId)
}
