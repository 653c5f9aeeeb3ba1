/*
 * Logs a driver in from an NFC tag. It checks the base license module first, records the tag
 * through the supplied callback, then asks DriverRepo for an authentication and turns each kind of
 * result into a change of the shared MutableStateFlow<State>. The loading flag is set before the
 * repository call and cleared in a finally block. On success the driver is stored and made the
 * current user. Every other outcome logs through sentryLogger, sets hasError and returns null.
 */
package de.tormetra.widrive.app.interact

import de.tormetra.widrive.app.model.Driver
import de.tormetra.widrive.app.model.local.AppError
import de.tormetra.widrive.app.model.local.ErrorEvent
import de.tormetra.widrive.app.repo.DriverRepo
import de.tormetra.widrive.app.repo.LicenseRepo
import de.tormetra.widrive.app.state.State
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.annotation.KoinInternalApi
import org.koin.mp.KoinPlatform
import unnamed.SentryLogger

object AuthenticateDriver {
    @OptIn(KoinInternalApi::class)
    val licenseRepo: LicenseRepo by lazy {
        KoinPlatform.getKoin().scopeRegistry.rootScope.get()
    }

    suspend operator fun invoke(
        state: MutableStateFlow<State>,
        driverRepo: DriverRepo,
        nfcTag: String,
        selectNfcTagForDriverLogin: suspend (String) -> Unit,
        sentryLogger: SentryLogger,
        onSuccess: () -> Unit,
    ): Driver? {
        // A missing license returns before the tag is selected or the loading flag is set, so
        // hasError is the only state change.
        if (!validateLicense(state, sentryLogger)) return null
        // Runs before the repository call, so the tag is selected even when authentication later
        // fails.
        selectNfcTagForDriverLogin(nfcTag)
        Interactions(state) { copy(authenticateDriverLoading = true) }
        try {
            return authenticateAndUpdateState(state, driverRepo, nfcTag, sentryLogger, onSuccess)
        } finally {
            Interactions(state) { copy(authenticateDriverLoading = false) }
        }
    }

    private suspend fun validateLicense(state: MutableStateFlow<State>,sentryLogger: SentryLogger): Boolean {
        return if (licenseRepo.isBaseModuleActive()) {
            true
        } else {
            sentryLogger.logError("No Licence")
            // The device ID is put into the user-facing error text.
            val wicloudDeviceID = licenseRepo.getWicloudDeviceID()
            Interactions(state) {
                copy(hasError = ErrorEvent(AppError.Message("Keine Lizenz aktiviert! Wicloud Geräte-ID: $wicloudDeviceID")))
            }
            false
        }
    }

    private suspend fun authenticateAndUpdateState(
        state: MutableStateFlow<State>,
        driverRepo: DriverRepo,
        nfcTag: String,
        sentryLogger: SentryLogger,
        onSuccess: () -> Unit,
    ): Driver? {
        // Covers all three result kinds. DriverNotFound is matched by equality because it is a
        // single object.
        return when (val result = driverRepo.createAuthentication(nfcTag)) {
            is DriverRepo.AuthenticateDriverResult.Success -> {
                handleSuccessfulAuthentication(state, result, nfcTag, sentryLogger, onSuccess)
            }
            DriverRepo.AuthenticateDriverResult.DriverNotFound -> {
                handleDriverNotFound(state, nfcTag, sentryLogger)
            }
            is DriverRepo.AuthenticateDriverResult.Failure -> {
                handleAuthenticationFailure(state, result, sentryLogger)
            }
        }
    }

    private suspend fun handleSuccessfulAuthentication(
        state: MutableStateFlow<State>,
        success: DriverRepo.AuthenticateDriverResult.Success,
        nfcTag: String,
        sentryLogger: SentryLogger,
        onSuccess: () -> Unit,
    ): Driver {
        // Destructuring takes the first two components of Success, so their order must stay
        // driver, then authentication.
        val (driver, authentication) = success
        sentryLogger.logInfo("DriverLogin: nfcTag: $nfcTag")
        // onSuccess runs before the driver is stored in state, so it cannot read the new
        // userDriverId.
        onSuccess()
        Interactions(state) {
            copy(
                drivers = drivers + (driver.id to driver),
                authentications = authentications + (driver.id to authentication),
                userDriverId = driver.id,
                // the pending NFC tag is cleared once the driver is logged in
                selectedDriverNfcTag = null,
            )
        }
        return driver
    }

    private suspend fun handleDriverNotFound(
        state: MutableStateFlow<State>,
        nfcTag: String,
        sentryLogger: SentryLogger,
    ): Driver? {
        Interactions(state) { copy(hasError = ErrorEvent(AppError.Message(""))) }
        sentryLogger.logError("DriverNotFound: nfcTag: $nfcTag")
        return null
    }

    private suspend fun handleAuthenticationFailure(
        state: MutableStateFlow<State>,
        failure: DriverRepo.AuthenticateDriverResult.Failure,
        sentryLogger: SentryLogger,
    ): Driver? {
        // The failure reason goes only to the log, while the user sees a fixed license/URL
        // message.
        sentryLogger.logError("Driver Login Failure:" + failure.reason)
        Interactions(state) {
            copy(hasError = ErrorEvent(AppError.Message("Keine Lizenz oder keine Url in der Lizenz gesetzt!")))
        }
        return null
    }
}
