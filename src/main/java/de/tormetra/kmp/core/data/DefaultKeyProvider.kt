package de.tormetra.kmp.core.data

import de.tormetra.kmp.core.domain.crypto.CryptoManager
import de.tormetra.kmp.core.domain.crypto.KeyConfig
import de.tormetra.kmp.core.domain.crypto.toJsonWebKey
import de.tormetra.mobile.wicloud.client.v2.sign.KeyProvider

/**
 * Gives the WiCloud client the device key kept by [CryptoManager], generated on first use.
 */
class DefaultKeyProvider(
    private val keyConfig: KeyConfig,
) : KeyProvider {

    override fun getPublicJwk(): String =
        (CryptoManager.getKeyPair(keyConfig) ?: CryptoManager.generateKeyPair(keyConfig)).toJsonWebKey()
}
