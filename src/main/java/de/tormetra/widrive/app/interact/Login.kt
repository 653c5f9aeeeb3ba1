/*
 * Logs a driver in by email and password, but only while the license repository reports the base
 * module as active; otherwise it records a license error naming the device ID. The credentials go
 * to DriverRepo.createAuthentication, and each result kind is routed to a handler that logs to
 * SentryLogger, updates the shared MutableStateFlow<State> through Interactions and returns the
 * Driver or null. The loading flag is set before the request and cleared afterwards, so the
 * interface can show progress during the call.
 */
package de.tormetra.widrive.app.interact

import de.tormetra.widrive.app.model.Authentication
import de.tormetra.widrive.app.model.Driver
import de.tormetra.widrive.app.model.local.AppError
import de.tormetra.widrive.app.model.local.ErrorEvent
import de.tormetra.widrive.app.repo.DriverRepo
import de.tormetra.widrive.app.repo.LicenseRepo
import de.tormetra.widrive.app.state.State
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.mp.KoinPlatform
import unnamed.SentryLogger

object Login {

    /**
     * Returns the authenticated Driver only on success and null on every license or login error
     * path. When no licenseRepo is passed, it is resolved from Koin on each call.
     */
    suspend operator fun invoke(
        email: String,
        password: String,
        state: MutableStateFlow<State>,
        driverRepo: DriverRepo,
        sentryLogger: SentryLogger,
        onSuccess: () -> Unit,
        licenseRepo: LicenseRepo = KoinPlatform.getKoin().get()
    ): Driver? {
        with(state) {
            if (licenseRepo.isBaseModuleActive()) {
                // Login verarbeiten
                Interactions(state) { copy(authenticateDriverLoading = true) }
                // The finally block clears the loading flag even if authenticateDriver throws. It
                // runs after the handler's own state update, so an error or the new driver is
                // already in state when loading ends.
                return try {
                    authenticateDriver(
                        email = email,
                        password = password,
                        state = state,
                        driverRepo = driverRepo,
                        sentryLogger = sentryLogger,
                        onSuccess = onSuccess
                    )

                } finally {
                    Interactions(state) { copy(authenticateDriverLoading = false) }
                }
            } else {
                // Lizenz überprüfen
                return handleLicenseError(
                    state = state,
                    sentryLogger = sentryLogger,
                    wicloudDeviceID = licenseRepo.getWicloudDeviceID()
                )
            }
        }
    }

    private suspend fun handleLicenseError(
        state: MutableStateFlow<State>,
        sentryLogger: SentryLogger,
        wicloudDeviceID: String?
    ): Driver? {
        // The error event is still set even if this logging call succeeds or not. A null device ID
        // appears in the message as the text null, because of Kotlin string templates.
        sentryLogger.logError("No Licence")
        with(state) {
            Interactions(state) {
                copy(hasError = ErrorEvent(AppError.Message("Keine Lizenz aktiviert! Wicloud Geräte-ID: $wicloudDeviceID")))
            }
        }
        return null
    }

    private suspend fun authenticateDriver(
        email: String,
        password: String,
        state: MutableStateFlow<State>,
        driverRepo: DriverRepo,
        sentryLogger: SentryLogger,
        onSuccess: () -> Unit
    ): Driver? {
        // The when is used as an expression, so it must cover every result kind. A new result type
        // in DriverRepo will not compile until it gets a branch here.
        return when (val result = driverRepo.createAuthentication(email, password)) {
            is DriverRepo.AuthenticateDriverResult.Success -> {
                handleAuthenticationSuccess(result, state, sentryLogger, onSuccess)
            }

            DriverRepo.AuthenticateDriverResult.DriverNotFound -> {
                handleDriverNotFound(email, state, sentryLogger)
            }

            is DriverRepo.AuthenticateDriverResult.Failure -> {
                handleAuthenticationFailure(email, state, sentryLogger)
            }

        }
    }

    private suspend fun handleAuthenticationSuccess(
        result: DriverRepo.AuthenticateDriverResult.Success,
        state: MutableStateFlow<State>,
        sentryLogger: SentryLogger,
        onSuccess: () -> Unit
    ): Driver? {
        // Destructures the Success result into its first two components, the driver and its
        // authentication.
        val (driver, authentication) = result
        sentryLogger.logInfo("DriverLogin: ${driver.fullName}")
        // onSuccess runs before the state records the driver, so the new userDriverId is
        // not yet in state when it is called.
        onSuccess()
        with(state) {
            Interactions(state) {
                // Makes this driver the current user and adds its driver and authentication
                // entries, keyed by driver.id, to the ones already held.
                copy(
                    userDriverId = driver.id,
                    authentications = authentications + (driver.id to authentication),
                    drivers = drivers + (driver.id to driver)
                )
            }
        }
        return driver
    }

    private suspend fun handleDriverNotFound(
        email: String,
        state: MutableStateFlow<State>,
        sentryLogger: SentryLogger
    ): Driver? {
        // The email is written to the log so the failed lookup can be traced.
        sentryLogger.logError("DriverNotFound: $email")
        with(state) {
            Interactions(state) {
                copy(
                    hasError = ErrorEvent(AppError.Message(""))
                )
            }
        }

        return null
    }

    private suspend fun handleAuthenticationFailure(
        email: String,
        state: MutableStateFlow<State>,
        sentryLogger: SentryLogger
    ): Driver? {
        // Every Failure result, whatever it carries, leads to the same message about a missing URL
        // in the license.
        sentryLogger.logError("Driver login Failure: $email")
        with(state) {
            Interactions(state) {
                copy(
                    hasError = ErrorEvent(AppError.Message("Keine Url in der Lizenz gesetzt!"))
                )
            }
        }
        return null
    }
}
