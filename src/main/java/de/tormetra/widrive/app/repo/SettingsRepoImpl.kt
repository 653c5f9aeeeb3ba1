/*
 * Keeps settings in a local table keyed by each AppSetting's name and stored as text, so boolean
 * writes and reads meet through that text form. The two display-option loads go straight to the
 * remote service and are not stored locally.
 */
package de.tormetra.widrive.app.repo

import de.tormetra.widrive.app.model.local.AppSetting
import de.tormetra.widrive.app.repo.remote.Remote
import de.tormetra.widrive.db.LocalAppSettingQueries

class SettingsRepoImpl(
    private val localAppSettingsQueries: LocalAppSettingQueries,
    private val remote: Remote
): SettingsRepo {

    override suspend fun getSettingValueBoolean(setting: AppSetting): Boolean {
        // A missing row, or any text other than "true" in any letter case, yields false, since
        // String.toBoolean compares ignoring case.
        return localAppSettingsQueries.select(setting.name).executeAsOneOrNull()?.toBoolean() ?: false
    }

    override suspend fun getSettingValueString(setting: AppSetting): String? {
        return localAppSettingsQueries.select(setting.name).executeAsOneOrNull()
    }

    override suspend fun updateSetting(setting: AppSetting, value: Boolean) {
        // Written as "true" or "false", which the boolean read parses back.
        localAppSettingsQueries.update(setting.name, value.toString())
    }

    override suspend fun updateSetting(setting: AppSetting, value: String) {
        localAppSettingsQueries.update(setting.name, value)
    }

    override suspend fun loadShowDecimalsForNonScalePackingUnits(): Boolean? {
        return remote.loadShowDecimalsForNonScalePackingUnits()
    }

    override suspend fun loadDeliveryNoteQuantityDecimalPlaces(): Int? {
        return remote.loadDeliveryNoteQuantityDecimalPlaces()
    }
}
