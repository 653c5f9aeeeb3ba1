/*
 * Also calls navigateBack on the interaction and returns its result unchanged.
 */
package de.tormetra.widrive.shared.ui.tour_details

private suspend fun tourDetailsUiNavigateBackAgain(interaction: TourDetailsUiInteraction) = interaction.navigateBack()
