package de.tormetra.kmp.core.shared.ui

sealed class CachingModeConfig {
    /** The WiCloud session is kept across starts in the cookie [cookieName]. */
    data class Persistent(val cookieName: String) : CachingModeConfig()
}
