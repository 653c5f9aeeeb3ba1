package de.tormetra.widrive.shared.ui.profile

/**
 * Encapsulates the "load settings" action used by the Profile screen.
 */
suspend fun loadSettingsAction(interaction: ProfileUiInteraction) {
    // Suspends until the interaction's loadSettings returns; exceptions propagate to the caller.
    interaction.loadSettings()
}
