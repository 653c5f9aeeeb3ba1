/*
 * Ends the tour through the interaction and stores the warning it returns in Compose state that
 * the caller supplies.
 */
package de.tormetra.widrive.shared.ui.tour_details

import androidx.compose.runtime.MutableState

import de.tormetra.widrive.app.model.TourStopAttentionWarning

internal suspend fun tourDetailsUiEndTour(
    interaction: TourDetailsUiInteraction,
    pendingEndWarning: MutableState<TourStopAttentionWarning?>
) {
    val warning = interaction.endTour()
    // The value is assigned even when it is null, so an earlier pending warning is cleared.
    pendingEndWarning.value = warning
}
