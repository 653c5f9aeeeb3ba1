package de.tormetra.widrive.shared

/**
 * Compile-time Konstanten.
 */
object BuildKonfig {
    /** wiCloud-Endpunkt. */
    val WICLOUD_URL: String = "https://hub.example/query"

    /** App-Version für den Update-Check. */
    val APP_VERSION: String = "1.4.9"
}
