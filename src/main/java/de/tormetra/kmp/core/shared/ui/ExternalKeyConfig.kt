package de.tormetra.kmp.core.shared.ui

import java.io.File

/**
 * Where the host keeps the device key: under [keyAlias] in [keyDirectory].
 */
data class ExternalKeyConfig(
    val keyAlias: String,
    val keyDirectory: File,
)
