/*
 * Contract for device registration and session access. A registration check can be started either
 * as a flow or with a callback; the device session can be read with or without the licence, and
 * the client's cache can be cleared.
 */
package de.tormetra.kmp.core.registration.domain

import de.tormetra.mobile.wicloud.client.v2.models.auth.AuthenticateDeviceResponse
import de.tormetra.mobile.wicloud.client.v2.models.auth.DeviceSessionWithLicenseQueryResponse
import de.tormetra.mobile.wicloud.client.v2.models.auth.GetDeviceSessionResponse
import kotlinx.coroutines.flow.Flow

interface RegistrationManager {
    suspend fun checkRegistration(appName: String, callbackURL: String): Flow<AuthenticateDeviceResponse>

    fun checkRegistrationWithCallback(
        appName: String,
        callbackURL: String?,
        onMessage: (AuthenticateDeviceResponse) -> Unit
    )

    suspend fun getDeviceSession(): GetDeviceSessionResponse

    suspend fun getDeviceSessionWithLicence(): DeviceSessionWithLicenseQueryResponse

    suspend fun clearCache()
}
