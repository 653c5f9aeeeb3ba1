/*
 * Declares license access: refreshing, service settings, the base module flag, the device id and
 * the license itself.
 */
package de.tormetra.widrive.app.repo

import de.tormetra.kmp.core.license.domain.model.License

interface LicenseRepo {
    fun refreshLicense()
    suspend fun getServiceUrl(): String
    suspend fun getServiceAuth(): String
    suspend fun isBaseModuleActive(): Boolean
    suspend fun getWicloudDeviceID(): String?
    suspend fun getLicense(): License?
}
