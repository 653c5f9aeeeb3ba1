/*
 * Forwards the newly chosen tour date to the interaction, suspending meanwhile.
 */
package de.tormetra.widrive.shared.ui.select_tour

import kotlinx.datetime.LocalDate

internal suspend fun changeTourDate(
    interaction: SelectTourUiInteraction,
    date: LocalDate
) {
    interaction.onChangeDate(date)
}
