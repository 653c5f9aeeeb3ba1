/*
 * Implements the profile contract by forwarding each action to the app object and mapping its
 * state flow, via ProfileUiParamMapper, into the screen parameter.
 */
package de.tormetra.widrive.shared.ui.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import de.tormetra.widrive.app.model.local.AppSetting
import de.tormetra.widrive.shared.ui.AppStable
import kotlinx.coroutines.flow.map

internal data class ProfileUiInteractionImpl(
    val app: AppStable
) : ProfileUiInteraction {
    override val param: State<ProfileUiParam?>
        @Composable
        get() {
            // Keyed on this, whose data class equality compares app, so the mapped flow is rebuilt
            // only for a different app; the State holds null until the first emission.
            return remember(this) { app.state
                .map { with(ProfileUiParamMapper) { it.toProfileUiParam() } } }
                .collectAsState(initial = null)
        }

    override suspend fun navigateBack() {
        app.navigateBack()
    }

    override suspend fun toggleSetting(setting: AppSetting) {
        app.toggleSetting(setting)
    }

    override suspend fun updateSelectionSetting(setting: AppSetting, newValue: String) {
        app.updateSelectionSetting(setting, newValue)
    }

    override suspend fun logout() {
        app.logout()
    }

    override suspend fun loadSettings() {
        app.loadSettings()
    }

    override suspend fun sync() {
        app.syncAll()
    }
}
