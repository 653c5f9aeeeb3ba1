/*
 * Delegates starting the tour to the interaction and returns its result unchanged.
 */
package de.tormetra.widrive.shared.ui.tour_details

private suspend fun tourDetailsUiStartTour(interaction: TourDetailsUiInteraction) = interaction.startTour()
