package de.tormetra.kmp.core.domain.crypto

import java.io.File
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.interfaces.RSAPrivateKey
import java.security.interfaces.RSAPublicKey
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec

/**
 * Keeps the device's RSA key pair in the key directory: the public key X.509-encoded in
 * `<alias>.pub`, the private key PKCS#8-encoded in `<alias>.key`.
 */
object CryptoManager {
    private const val ALGORITHM = "RSA"
    private const val KEY_SIZE = 2048

    /** The stored pair, or null when none is stored under the config. */
    fun getKeyPair(keyConfig: KeyConfig): RsaKeyInfo? = synchronized(this) {
        val publicFile = keyConfig.publicKeyFile()
        val privateFile = keyConfig.privateKeyFile()
        if (!publicFile.exists() || !privateFile.exists()) return null
        val keyFactory = KeyFactory.getInstance(ALGORITHM)
        RsaKeyInfo(
            publicKey = keyFactory.generatePublic(X509EncodedKeySpec(publicFile.readBytes())) as RSAPublicKey,
            privateKey = keyFactory.generatePrivate(PKCS8EncodedKeySpec(privateFile.readBytes())) as RSAPrivateKey,
        )
    }

    /** Generates a new pair and stores it under the config, replacing a stored one. */
    fun generateKeyPair(keyConfig: KeyConfig): RsaKeyInfo = synchronized(this) {
        val keyPair = KeyPairGenerator.getInstance(ALGORITHM).apply { initialize(KEY_SIZE) }.generateKeyPair()
        keyConfig.keyDirectory.mkdirs()
        keyConfig.publicKeyFile().writeBytes(keyPair.public.encoded)
        keyConfig.privateKeyFile().writeBytes(keyPair.private.encoded)
        RsaKeyInfo(keyPair.public as RSAPublicKey, keyPair.private as RSAPrivateKey)
    }

    private fun KeyConfig.publicKeyFile() = File(keyDirectory, "$keyAlias.pub")
    private fun KeyConfig.privateKeyFile() = File(keyDirectory, "$keyAlias.key")
}
