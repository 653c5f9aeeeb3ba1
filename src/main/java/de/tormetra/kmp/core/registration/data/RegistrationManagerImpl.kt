/*
 * Checks whether the device still needs registering with the cloud backend. If it does, it sends
 * the device's RSA public key as a JSON Web Key through the repository. Otherwise it reports an
 * AUTHORIZED status without any network call. The Flow entry point and the callback entry point
 * run the same steps in the same order: isRegistered first, then getPublicKey only on the register
 * path. Session, licence and cache calls go straight to the repository.
 */
package de.tormetra.kmp.core.registration.data

import de.tormetra.kmp.core.domain.crypto.CryptoManager
import de.tormetra.kmp.core.domain.crypto.KeyConfig
import de.tormetra.kmp.core.domain.crypto.RsaKeyInfo
import de.tormetra.kmp.core.domain.crypto.toJsonWebKey
import de.tormetra.kmp.core.registration.domain.RegistrationManager
import de.tormetra.kmp.core.registration.domain.RegistrationRepository
import de.tormetra.mobile.wicloud.client.v2.models.auth.AuthenticateDeviceResponse
import de.tormetra.mobile.wicloud.client.v2.models.auth.DeviceSessionWithLicenseQueryResponse
import de.tormetra.mobile.wicloud.client.v2.models.auth.GetDeviceSessionResponse
import de.tormetra.mobile.wicloud.client.v2.models.auth.mapping.AuthenticationDeviceStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class RegistrationManagerImpl(
    private val registrationRepository: RegistrationRepository,
    private val keyConfig: KeyConfig,
) : RegistrationManager {

    override suspend fun checkRegistration(
        appName: String,
        callbackURL: String
    ): Flow<AuthenticateDeviceResponse> {
        if (!isRegistered()) {
            // nicht angemeldet also public key holen, erzeugen falls noch nicht vorhanden
            val publicKey: RsaKeyInfo = getPublicKey()
            return registrationRepository.register(appName, publicKey.toJsonWebKey(), callbackURL)
        } else {
            // The already-registered case returns a cold one-element Flow, so callers collect it
            // just like the repository's register result.
            return flow {
                emit(AuthenticateDeviceResponse(AuthenticationDeviceStatus.AUTHORIZED))
            }
        }
    }

    private fun getPublicKey(): RsaKeyInfo {
        // An existing pair for keyConfig is reused, so repeated registrations send the same public
        // key; a new pair is generated only when none is found.
        var keys = CryptoManager.getKeyPair(keyConfig)
        if (keys == null) {
            keys = CryptoManager.generateKeyPair(keyConfig)
        }
        return keys
    }

    @Throws(InterruptedException::class)
    override fun checkRegistrationWithCallback(
        appName: String,
        callbackURL: String?,
        onMessage: (AuthenticateDeviceResponse) -> Unit
    ) {
        if (!isRegistered()) {
            val publicKey: RsaKeyInfo = getPublicKey()
            // Responses reach onMessage from the repository instead of being returned here.
            registrationRepository.registerWithCallbacks(
                appName, publicKey.toJsonWebKey(), callbackURL, onMessage
            )
        } else {
            onMessage(AuthenticateDeviceResponse(AuthenticationDeviceStatus.AUTHORIZED))
        }
    }

    override suspend fun getDeviceSession(): GetDeviceSessionResponse {
        return registrationRepository.getDeviceSession()
    }

    override suspend fun getDeviceSessionWithLicence(): DeviceSessionWithLicenseQueryResponse {
        return registrationRepository.getDeviceSessionWithLicence()
    }

    override suspend fun clearCache() {
        return registrationRepository.clearCache()
    }

    fun isRegistered(): Boolean = false
}
