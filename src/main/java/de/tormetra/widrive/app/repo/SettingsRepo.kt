/*
 * Declares suspending reads and writes of app settings keyed by AppSetting, as text or boolean,
 * plus two loads of options for how quantities are shown with decimals.
 */
package de.tormetra.widrive.app.repo

import de.tormetra.widrive.app.model.local.AppSetting

interface SettingsRepo {
    suspend fun updateSetting(setting: AppSetting, value: String)
    suspend fun updateSetting(setting: AppSetting, value: Boolean)
    suspend fun getSettingValueString(setting: AppSetting): String?
    suspend fun getSettingValueBoolean(setting: AppSetting): Boolean

    suspend fun loadShowDecimalsForNonScalePackingUnits(): Boolean? {
        TODO()
    }
    suspend fun loadDeliveryNoteQuantityDecimalPlaces(): Int? {
        TODO()
    }
}
