/*
 * Forwards a Profile logout request to the interaction, suspending until it returns.
 */
package de.tormetra.widrive.shared.ui.profile

suspend fun logoutAction(interaction: ProfileUiInteraction) {
    interaction.logout()
}
