/*
 * Passes each registration and session call straight to the WiCloud v2 client and adds no caching,
 * retry or mapping of its own. The caller supplies the device's public key as a JWK string.
 */
package de.tormetra.kmp.core.registration.data

import de.tormetra.kmp.core.registration.domain.RegistrationRepository
import de.tormetra.mobile.wicloud.client.v2.api.WicloudClientV2
import de.tormetra.mobile.wicloud.client.v2.models.auth.AuthenticateDeviceResponse
import de.tormetra.mobile.wicloud.client.v2.models.auth.DeviceSessionWithLicenseQueryResponse
import de.tormetra.mobile.wicloud.client.v2.models.auth.GetDeviceSessionResponse
import kotlinx.coroutines.flow.Flow

class RegistrationRepositoryImpl(
    private val wicloudClientV2: WicloudClientV2,
) : RegistrationRepository {

    override fun register(appName: String, jwk: String, callbackURL: String): Flow<AuthenticateDeviceResponse> =
        wicloudClientV2.authenticateDevice(appName, jwk, callbackURL)

    override fun registerWithCallbacks(
        appName: String,
        jwk: String,
        callbackURL: String?,
        onMessage: (AuthenticateDeviceResponse) -> Unit
    ) {
        // Unlike register, the callback URL may be null here; responses arrive through onMessage
        // instead of a flow.
        wicloudClientV2.authenticateDeviceWithCallbacks(appName, jwk, callbackURL, onMessage)
    }

    override suspend fun getDeviceSession(): GetDeviceSessionResponse =
        wicloudClientV2.getDeviceSession()

    /**
     * The response that toLicense turns into a License.
     */
    override suspend fun getDeviceSessionWithLicence(): DeviceSessionWithLicenseQueryResponse =
        wicloudClientV2.getDeviceSessionWithLicense()

    /**
     * What gets cleared is decided by the client.
     */
    override suspend fun clearCache() {
        wicloudClientV2.clearCache()
    }
}
