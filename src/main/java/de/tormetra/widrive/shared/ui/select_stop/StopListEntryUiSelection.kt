/*
 * Reports a stop selection and forwards any returned warning to the callback; a null result
 * invokes nothing.
 */
package de.tormetra.widrive.shared.ui.select_stop

import de.tormetra.widrive.app.model.TourStopSelectionWarning

internal suspend fun reportStopSelection(
    interaction: StopListEntryUiInteraction,
    onStopSelectionResult: (TourStopSelectionWarning) -> Unit
) {
    val warning = interaction.onStopSelected()
    warning?.let(onStopSelectionResult)
}
