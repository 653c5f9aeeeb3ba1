/*
 * Defines what the profile screen may read and do: one observable parameter and suspend actions.
 */
package de.tormetra.widrive.shared.ui.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import de.tormetra.widrive.app.model.local.AppSetting

interface ProfileUiInteraction {
    val param: State<ProfileUiParam?>
        @Composable get

    suspend fun navigateBack()
    suspend fun toggleSetting(setting: AppSetting)
    suspend fun updateSelectionSetting(setting: AppSetting, newValue: String)
    suspend fun logout()

    suspend fun loadSettings()

    suspend fun sync()
}
