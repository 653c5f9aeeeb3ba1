package de.tormetra.kmp.core.registration.presentation.register

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.tormetra.kmp.core.domain.licence.LicenceValidator
import de.tormetra.kmp.core.license.data.toLicense
import de.tormetra.kmp.core.registration.domain.RegistrationManager
import de.tormetra.mobile.wicloud.client.v2.models.auth.AuthenticateDeviceResponse
import de.tormetra.mobile.wicloud.client.v2.models.auth.mapping.AuthenticationDeviceStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Registers the device at WiCloud as soon as it is built: WiCloud answers with a token to confirm,
 * then with the outcome. A check that ends without the device authorised can be retried.
 */
class RegistrationViewModel(
    private val appName: String,
    private val registrationManager: RegistrationManager,
    private val licenceValidator: LicenceValidator,
) : ViewModel() {

    private val _state = MutableStateFlow(RegistrationState())
    val state: StateFlow<RegistrationState> = _state.asStateFlow()

    init {
        startRegistrationCheck()
    }

    fun startRegistrationCheck() {
        _state.update { it.copy(isLoading = true, showRetryButton = false) }
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // No callback URL: the app is told of the outcome through the messages.
                registrationManager.checkRegistrationWithCallback(appName, null, ::onMessage)
            } catch (e: Exception) {
                _state.update { it.copy(isLoading = false, showRetryButton = true) }
                return@launch
            }
            _state.update { it.copy(isLoading = false, showRetryButton = !it.isRegistered) }
        }
    }

    private fun onMessage(response: AuthenticateDeviceResponse) {
        _state.update {
            when (response.status) {
                AuthenticationDeviceStatus.AUTHORIZED -> it.copy(isRegistered = true, isLoading = false)
                AuthenticationDeviceStatus.PENDING -> it.copy(isLoading = false, token = response.token, tokenLink = response.tokenLink)
                AuthenticationDeviceStatus.DENIED -> it.copy(isLoading = false, showRetryButton = true)
            }
        }
    }

    /**
     * Runs [onValid] when WiCloud gives the device a valid licence; otherwise the check can be
     * retried.
     */
    fun checkLicence(onValid: () -> Unit) {
        viewModelScope.launch {
            val valid = try {
                licenceValidator.isValid(registrationManager.getDeviceSessionWithLicence().toLicense())
            } catch (e: Exception) {
                false
            }
            if (valid) onValid() else _state.update { it.copy(showRetryButton = true) }
        }
    }
}
