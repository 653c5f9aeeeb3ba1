// Stand-in for the WiCloud v2 client (the licence and device-registration server WiCloud and its
// client library can't be had). Plain stand-in that ALWAYS refuses: it hands out a registration
// token, but no device is ever authorised and no licence is ever issued.
package de.tormetra.mobile.wicloud.client.v2.api

import de.tormetra.mobile.wicloud.client.v2.models.auth.AuthenticateDeviceResponse
import de.tormetra.mobile.wicloud.client.v2.models.auth.DeviceSessionWithLicenseQueryResponse
import de.tormetra.mobile.wicloud.client.v2.models.auth.GetDeviceSessionResponse
import de.tormetra.mobile.wicloud.client.v2.models.auth.mapping.AuthenticationDeviceStatus
import de.tormetra.mobile.wicloud.client.v2.sign.KeyProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.UUID

/**
 * [persistentCookieName] names where the real client keeps its session cookie; the stand-in
 * opens no session, so it keeps none.
 */
class WicloudClientV2(
    val baseUrl: String,
    private val keyProvider: KeyProvider,
    val persistentCookieName: String?,
) {

    /** Registration requests received (app name and JSON Web Key), oldest first. */
    val registrationRequests: MutableList<Pair<String, String>> = mutableListOf()

    fun authenticateDevice(appName: String, jwk: String, callbackUrl: String?): Flow<AuthenticateDeviceResponse> = flow {
        answerRegistration(appName, jwk).forEach { emit(it) }
    }

    fun authenticateDeviceWithCallbacks(
        appName: String,
        jwk: String,
        callbackUrl: String?,
        onMessage: (AuthenticateDeviceResponse) -> Unit,
    ) {
        answerRegistration(appName, jwk).forEach(onMessage)
    }

    suspend fun getDeviceSession(): GetDeviceSessionResponse =
        GetDeviceSessionResponse(deviceId(keyProvider.getPublicJwk()), AuthenticationDeviceStatus.DENIED)

    suspend fun getDeviceSessionWithLicense(): DeviceSessionWithLicenseQueryResponse =
        DeviceSessionWithLicenseQueryResponse(getDeviceSession(), license = null)

    suspend fun clearCache() {
    }

    /** A token to confirm, then the refusal. */
    private fun answerRegistration(appName: String, jwk: String): List<AuthenticateDeviceResponse> {
        synchronized(registrationRequests) { registrationRequests += appName to jwk }
        val deviceId = deviceId(jwk)
        val token = UUID.randomUUID().toString().take(8).uppercase()
        return listOf(
            AuthenticateDeviceResponse(AuthenticationDeviceStatus.PENDING, deviceId, token, "$baseUrl?token=$token"),
            AuthenticateDeviceResponse(AuthenticationDeviceStatus.DENIED, deviceId),
        )
    }

    /** The same key always gives the same device id. */
    private fun deviceId(jwk: String): String = UUID.nameUUIDFromBytes(jwk.toByteArray()).toString()
}
