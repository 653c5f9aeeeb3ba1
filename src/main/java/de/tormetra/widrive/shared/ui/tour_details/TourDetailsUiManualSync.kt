/*
 * Delegates a manual sync to the interaction and returns its result unchanged.
 */
package de.tormetra.widrive.shared.ui.tour_details

private suspend fun tourDetailsUiManualSync(interaction: TourDetailsUiInteraction) = interaction.manualSync()
