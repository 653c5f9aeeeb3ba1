/*
 * Delegates navigation to the car stock to the interaction and returns its result.
 */
package de.tormetra.widrive.shared.ui.tour_details

private suspend fun tourDetailsUiNavigateToCarStock(interaction: TourDetailsUiInteraction) = interaction.navigateToCarStock()
