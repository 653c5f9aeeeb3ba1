package de.tormetra.kmp.core.license.domain

import de.tormetra.kmp.core.license.domain.model.License

interface LicenseManager {
    /** The device's licence record; it carries the device id even when no licence is issued. */
    suspend fun readLicense(): License?

    /** The setting's value in a valid licence, else an empty string. */
    suspend fun getSettingValue(key: String): String

    suspend fun isModuleLicensed(module: String): Boolean
}
