/*
 * Saves one setting through SettingsRepo and then copies it into the shared State, both times as
 * the value's toString text, so a null value becomes the text "null".
 */
package de.tormetra.widrive.app.interact

import de.tormetra.widrive.app.model.local.AppSetting
import de.tormetra.widrive.app.repo.SettingsRepo
import de.tormetra.widrive.app.state.State
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

object UpdateSetting {
    suspend operator fun <T> invoke(
        setting: AppSetting,
        value: T,
        state: MutableStateFlow<State>,
        settingsRepo: SettingsRepo,
    ) {
        // Stored before state changes, so a failing save leaves state untouched.
        settingsRepo.updateSetting(setting, value.toString())

        // Adding the pair replaces any earlier entry of the same setting name; update applies the
        // change again if the state changed meanwhile.
        state.update { s ->
            s.copy(settings = s.settings + (setting.name to value.toString()))
        }
    }
}
