/*
 * Forwards an external navigation start for one tour stop id unchanged.
 */
package de.tormetra.widrive.shared.ui.select_transfer

internal suspend fun startExternalNavigation(interaction: SelectTransferUiInteraction, tourStopId: String) {
    interaction.startExternalNavigation(tourStopId)
}
