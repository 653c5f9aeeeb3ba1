package de.tormetra.kmp.core.domain.crypto

import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.math.BigInteger
import java.security.interfaces.RSAPrivateKey
import java.security.interfaces.RSAPublicKey
import java.util.Base64

data class RsaKeyInfo(
    val publicKey: RSAPublicKey,
    val privateKey: RSAPrivateKey,
)

/**
 * The public key as a JSON Web Key (RFC 7517): modulus and exponent base64url-encoded, unsigned
 * big-endian, without padding.
 */
fun RsaKeyInfo.toJsonWebKey(): String = buildJsonObject {
    put("kty", "RSA")
    put("n", publicKey.modulus.toBase64Url())
    put("e", publicKey.publicExponent.toBase64Url())
}.toString()

private fun BigInteger.toBase64Url(): String {
    val bytes = toByteArray().let { if (it.size > 1 && it[0] == 0.toByte()) it.copyOfRange(1, it.size) else it }
    return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)
}
