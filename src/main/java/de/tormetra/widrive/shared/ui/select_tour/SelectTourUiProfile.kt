/*
 * Delegates opening the profile to the interaction, suspending until it completes.
 */
package de.tormetra.widrive.shared.ui.select_tour

internal suspend fun navigateToProfile(interaction: SelectTourUiInteraction) {
    interaction.navigateToProfile()
}
