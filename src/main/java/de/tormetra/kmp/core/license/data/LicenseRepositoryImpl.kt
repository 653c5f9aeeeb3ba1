/*
 * Keeps the last licence fetched from WiCloud in memory behind a mutex; reads return it, or fetch
 * one first when none is kept yet.
 */
package de.tormetra.kmp.core.license.data

import de.tormetra.kmp.core.license.domain.LicenseRepository
import de.tormetra.kmp.core.license.domain.model.License
import de.tormetra.kmp.core.registration.domain.RegistrationManager
import de.tormetra.mobile.wicloud.client.v2.models.auth.DeviceSessionWithLicenseQueryResponse
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.time.ExperimentalTime

class LicenseRepositoryImpl(
    private val registrationManager: RegistrationManager,
) : LicenseRepository {

    private val mutex = Mutex()
    private var license: License? = null

    override suspend fun fetchLicense(): License {
        // The network call runs outside the lock, so two concurrent first reads may both fetch;
        // whichever stores last is kept.
        val fetched = registrationManager.getDeviceSessionWithLicence().toLicense()
        mutex.withLock { license = fetched }
        return fetched
    }

    override suspend fun readLicense(): License =
        mutex.withLock { license } ?: fetchLicense()
}

/**
 * The device id is always taken; customer and validity are null, and modules and settings are
 * empty, when the response carries no licence.
 */
@OptIn(ExperimentalTime::class)
fun DeviceSessionWithLicenseQueryResponse.toLicense(): License = License(
    deviceId = session.deviceId,
    customer = license?.let { License.Customer(it.customerName) },
    validUntil = license?.validUntil,
    modules = license?.modules.orEmpty(),
    settings = license?.settings.orEmpty(),
)
