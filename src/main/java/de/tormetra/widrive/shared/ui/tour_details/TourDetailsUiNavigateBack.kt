/*
 * Delegates back navigation to the interaction and returns whatever it returns.
 */
package de.tormetra.widrive.shared.ui.tour_details

private suspend fun tourDetailsUiNavigateBack(interaction: TourDetailsUiInteraction) = interaction.navigateBack()
