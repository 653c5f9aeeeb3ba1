package de.tormetra.kmp.core.domain.crypto

import java.io.File

/**
 * The device key pair is kept under [keyAlias] in [keyDirectory].
 */
data class KeyConfig(
    val keyAlias: String,
    val keyDirectory: File,
)
