/*
 * Answers license questions by delegating every call to one shared license manager, reading named
 * settings and module flags through fixed keys.
 */
package de.tormetra.widrive.app.repo

import de.tormetra.kmp.core.license.data.fetchLicense
import de.tormetra.kmp.core.license.domain.LicenseManager
import de.tormetra.kmp.core.license.domain.model.License
import de.tormetra.kmp.core.shared.ui.WiKMPUiCore

class LicenseRepoImpl : LicenseRepo {

    companion object {
        /**
         * These are the setting keys for the service URL and auth, and the module name that
         * isBaseModuleActive asks about.
         */
        private const val SERVICE_URL = "wibill_delivery_app_graph_url"
        private const val SERVICE_AUTH = "wibill_delivery_app_graph_auth"
        private const val BASE_MODULE = "wibill_delivery_app"
    }

    /**
     * Taken once from the shared core object when this class is built.
     */
    val licenseManager: LicenseManager = WiKMPUiCore.licenseManager

    override suspend fun getLicense(): License? {
        return licenseManager.readLicense()
    }

    override fun refreshLicense() {
        licenseManager.fetchLicense()
    }

    override suspend fun getServiceUrl(): String {
        return licenseManager.getSettingValue(SERVICE_URL)
    }

    override suspend fun getServiceAuth(): String {
        return licenseManager.getSettingValue(SERVICE_AUTH)
    }

    override suspend fun isBaseModuleActive(): Boolean {
        return licenseManager.isModuleLicensed(BASE_MODULE)
    }

    /**
     * Null when no license can be read.
     */
    override suspend fun getWicloudDeviceID(): String? {
        return licenseManager.readLicense()?.deviceId
    }
}
