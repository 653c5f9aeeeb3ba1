/*
 * Forwards a Profile sync request to the interaction, suspending until it returns.
 */
package de.tormetra.widrive.shared.ui.profile

suspend fun syncAction(interaction: ProfileUiInteraction) {
    interaction.sync()
}
