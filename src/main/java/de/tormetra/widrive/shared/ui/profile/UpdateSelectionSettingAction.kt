/*
 * Passes an AppSetting and its newly chosen string value to the interaction's update call,
 * suspending until it returns.
 */
package de.tormetra.widrive.shared.ui.profile

import de.tormetra.widrive.app.model.local.AppSetting

suspend fun updateSelectionSettingAction(
    interaction: ProfileUiInteraction,
    setting: AppSetting,
    newValue: String
) {
    interaction.updateSelectionSetting(setting, newValue)
}
