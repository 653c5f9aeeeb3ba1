/*
 * Passes the chosen AppSetting to the interaction's toggle call, suspending until it returns.
 */
package de.tormetra.widrive.shared.ui.profile

import de.tormetra.widrive.app.model.local.AppSetting

suspend fun toggleSettingAction(
    interaction: ProfileUiInteraction,
    setting: AppSetting
) {
    interaction.toggleSetting(setting)
}
