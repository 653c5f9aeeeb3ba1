/*
 * Forwards a Profile back-navigation request to the interaction, suspending until it returns.
 */
package de.tormetra.widrive.shared.ui.profile

suspend fun navigateBackAction(interaction: ProfileUiInteraction) {
    interaction.navigateBack()
}
