/*
 * Answers licence questions from the repository's licence, gated by the validator. Settings and
 * modules count only while the licence is valid, but readLicense returns the record unfiltered, so
 * callers still get the device id. Background fetching goes through a scheduler looked up in the
 * global Koin instance.
 */
package de.tormetra.kmp.core.license.data

import de.tormetra.kmp.core.domain.licence.LicenceValidator
import de.tormetra.kmp.core.license.data.scheduler.LicenseSyncScheduler
import de.tormetra.kmp.core.license.domain.LicenseManager
import de.tormetra.kmp.core.license.domain.LicenseRepository
import de.tormetra.kmp.core.license.domain.model.License
import org.koin.mp.KoinPlatform

class LicenseManagerImpl(
    private val licenseRepository: LicenseRepository,
    private val licenceValidator: LicenceValidator,
) : LicenseManager {

    override suspend fun readLicense(): License? = licenseRepository.readLicense()

    /**
     * A missing key and an invalid or absent licence both give an empty string.
     */
    override suspend fun getSettingValue(key: String): String =
        validLicense()?.settings?.get(key).orEmpty()

    override suspend fun isModuleLicensed(module: String): Boolean =
        validLicense()?.modules?.contains(module) == true

    /**
     * Every call reads the repository again, so a licence stored by a later fetch is seen at once;
     * an invalid licence becomes null here.
     */
    private suspend fun validLicense(): License? =
        licenseRepository.readLicense().takeIf { licenceValidator.isValid(it) }
}

/**
 * Starts fetching the licence from WiCloud in the background; later reads see the new licence.
 */
fun LicenseManager.fetchLicense() {
    KoinPlatform.getKoin().get<LicenseSyncScheduler>().scheduleSync()
}
