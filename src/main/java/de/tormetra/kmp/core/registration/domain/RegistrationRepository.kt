/*
 * Data-layer contract mirroring the WiCloud client's device calls; unlike the manager's, its
 * registration calls take the device's public key as a JWK explicitly.
 */
package de.tormetra.kmp.core.registration.domain

import de.tormetra.mobile.wicloud.client.v2.models.auth.AuthenticateDeviceResponse
import de.tormetra.mobile.wicloud.client.v2.models.auth.DeviceSessionWithLicenseQueryResponse
import de.tormetra.mobile.wicloud.client.v2.models.auth.GetDeviceSessionResponse
import kotlinx.coroutines.flow.Flow

interface RegistrationRepository {
    /** [jwk]: the device's public key as a JSON Web Key. */
    fun register(appName: String, jwk: String, callbackURL: String): Flow<AuthenticateDeviceResponse>

    /**
     * Reports each authentication response through onMessage; callbackURL may be null.
     */
    fun registerWithCallbacks(
        appName: String,
        jwk: String,
        callbackURL: String?,
        onMessage: (AuthenticateDeviceResponse) -> Unit
    )

    suspend fun getDeviceSession(): GetDeviceSessionResponse

    suspend fun getDeviceSessionWithLicence(): DeviceSessionWithLicenseQueryResponse

    suspend fun clearCache()
}
