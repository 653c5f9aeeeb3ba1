package de.tormetra.widrive.shared.ui.select_tour

import androidx.compose.runtime.State
import kotlin.time.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * Unlike refreshSelectedTourList, this accepts a null parameter state.
 */
internal suspend fun refreshTourListForSelection(
    interaction: SelectTourUiInteraction,
    paramState: State<SelectTourUiParam?>
) {
    // The state is read once, so the null check and the date come from the same value.
    val param = paramState.value
    // Falls back to today's date in the system time zone when no date is selected.
    val selectedDate = param?.selectedDate ?: Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date
    interaction.refreshTourList(selectedDate)
}
