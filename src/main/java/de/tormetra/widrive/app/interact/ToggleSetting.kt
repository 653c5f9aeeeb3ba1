/*
 * Flips a boolean setting stored as text, saves it, and copies it into the state's settings map.
 * The location tracking setting also starts or stops the location service to match.
 */
package de.tormetra.widrive.app.interact

import de.tormetra.widrive.app.model.local.AppSetting
import de.tormetra.widrive.app.repo.SettingsRepo
import de.tormetra.widrive.app.state.State
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

object ToggleSetting {
    suspend operator fun invoke(
        setting: AppSetting,
        state: MutableStateFlow<State>,
        repo: SettingsRepo,
        startLocationService: () -> Unit,
        stopLocationService: () -> Unit,
    ) {
        // A missing entry or any text other than "true" reads as false, so the first toggle stores
        // true.
        val currentValue = state.value.settings[setting.name]?.toBoolean() ?: false
        val newValue = !currentValue
        // The repo is written before state; if it throws, state and the service stay as they were.
        repo.updateSetting(setting, newValue)

        state.update { s ->
            s.copy(settings = s.settings + (setting.name to newValue.toString()))
        }

        // Side effect: start/stop location service for location tracking
        if (setting == AppSetting.LOCATION_TRACKING) {
            if (newValue) startLocationService() else stopLocationService()
        }
    }
}
