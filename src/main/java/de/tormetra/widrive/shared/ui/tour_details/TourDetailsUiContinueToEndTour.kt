/*
 * Forwards the continue-to-end-tour request to the interaction and returns its result.
 */
package de.tormetra.widrive.shared.ui.tour_details

private suspend fun tourDetailsUiContinueToEndTour(interaction: TourDetailsUiInteraction) = interaction.continueToEndTour()
