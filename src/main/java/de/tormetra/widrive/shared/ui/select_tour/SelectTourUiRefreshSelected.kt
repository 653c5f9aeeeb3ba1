/*
 * Reloads tours for the selected date; the parameter state must already hold a non-null value, or
 * a NullPointerException is thrown.
 */
package de.tormetra.widrive.shared.ui.select_tour

import androidx.compose.runtime.State

internal suspend fun refreshSelectedTourList(
    interaction: SelectTourUiInteraction,
    paramState: State<SelectTourUiParam?>
) {
    val selectedDate = paramState.value!!.selectedDate
    interaction.refreshTourList(selectedDate)
}
