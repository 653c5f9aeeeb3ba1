/*
 * Loads the app settings from a SettingsRepo into the shared State flow in two updates. The first
 * resets the decimal-related fields to defaults and sets the loading flag. The second publishes a
 * map of every AppSetting value, the non-scale decimals switch and the sanitized decimal places,
 * and clears the flag. Exceptions from the two decimal loaders are caught and replaced by
 * defaults.
 */
package de.tormetra.widrive.app.interact

import de.tormetra.widrive.app.model.DeliveryNoteQuantityDecimalPlaces
import de.tormetra.widrive.app.model.local.AppSetting
import de.tormetra.widrive.app.repo.SettingsRepo
import de.tormetra.widrive.app.state.State
import kotlinx.coroutines.flow.MutableStateFlow

object LoadSettings {

    suspend operator fun invoke(
        state: MutableStateFlow<State>,
        repo: SettingsRepo
    ) {
        /* reset to defaults and mark settings as loading */
        Interactions.invoke(state) { it ->
            it.copy(
                showDecimalsForNonScalePackingUnits = false,
                deliveryNoteQuantityDecimalPlaces = DeliveryNoteQuantityDecimalPlaces.FALLBACK,
                deliveryNoteQuantityDecimalPlacesLoading = true,
                deliveryNoteQuantityDecimalPlacesFallback = false,
            )
        }

        /* load all settings */
        val settings = mutableMapOf<String, String>()
        // Each entry is stored under its name as a string: PRODUCT_NAME_DISPLAY is read as a
        // string that falls back to STANDARD, and all others are the toString of the boolean read.
        for (setting in AppSetting.entries) {
            settings[setting.name] = if (setting.name == "PRODUCT_NAME_DISPLAY") {
                repo.getSettingValueString(setting) ?: "STANDARD"
            } else {
                repo.getSettingValueBoolean(setting).toString()
            }
        }

        // An exception becomes false, and comparing with true yields a plain Boolean.
        val showDecimalsForNonScale = runCatching {
            repo.loadShowDecimalsForNonScalePackingUnits()
        }.getOrDefault(false) == true
        // A failed load becomes null. Null, or any value outside MIN..MAX, sets the fallback flag
        // below.
        val rawDeliveryNoteDecimals = runCatching {
            repo.loadDeliveryNoteQuantityDecimalPlaces()
        }.getOrNull()
        val deliveryNoteDecimalPlaces = DeliveryNoteQuantityDecimalPlaces.sanitize(rawDeliveryNoteDecimals)
        // true when no valid value (0..20) is configured
        val deliveryNoteDecimalPlacesIsFallback =
            !(rawDeliveryNoteDecimals != null && rawDeliveryNoteDecimals in DeliveryNoteQuantityDecimalPlaces.MIN..DeliveryNoteQuantityDecimalPlaces.MAX)

        // All loaded values are published in one update that also clears the loading flag.
        Interactions.invoke(state) { it -> it.copy(
            settings = settings,
            showDecimalsForNonScalePackingUnits = showDecimalsForNonScale,
            deliveryNoteQuantityDecimalPlaces = deliveryNoteDecimalPlaces,
            deliveryNoteQuantityDecimalPlacesLoading = false,
            deliveryNoteQuantityDecimalPlacesFallback = deliveryNoteDecimalPlacesIsFallback,
        )}
    }
}
