/*
 * Delegates stop navigation to the interaction, suspending until it completes.
 */
package de.tormetra.widrive.shared.ui.select_stop

internal suspend fun navigateToStop(
    interaction: StopListEntryUiInteraction
) {
    interaction.navigate()
}
