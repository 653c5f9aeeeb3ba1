package de.tormetra.kmp.core.registration.presentation.register

data class RegistrationState(
    val isRegistered: Boolean = false,
    val isLoading: Boolean = false,
    val showRetryButton: Boolean = false,
    /** The token to confirm at WiCloud, and the link to confirm it. */
    val token: String? = null,
    val tokenLink: String? = null,
)
