/*
 * Asks the interaction whether leaving the tour needs a warning, then either shows that warning or
 * navigates back.
 */
package de.tormetra.widrive.shared.ui.tour_details

import androidx.compose.runtime.MutableState

import de.tormetra.widrive.app.model.TourStopAttentionWarning

internal suspend fun tourDetailsUiOnTourLeaveRequested(
    interaction: TourDetailsUiInteraction,
    pendingLeaveWarning: MutableState<TourStopAttentionWarning?>
) {
    val warning = interaction.onTourLeaveRequested()
    // A warning is stored without navigating back; when there is none, the pending state is left
    // unchanged.
    if (warning != null) {
        pendingLeaveWarning.value = warning
    } else {
        interaction.navigateBack()
    }
}
