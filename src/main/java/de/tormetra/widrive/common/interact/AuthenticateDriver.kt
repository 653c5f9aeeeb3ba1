/*
 * Looks up a driver by NFC tag and, on success, stores the driver in shared state and returns it,
 * with a loading flag raised for the duration of the lookup.
 */
package de.tormetra.widrive.common.interact

import de.tormetra.widrive.common.Driver
import de.tormetra.widrive.common.State
import de.tormetra.widrive.common.repo.DriverRepo
import kotlinx.coroutines.flow.MutableStateFlow

class AuthenticateDriver(
    private val state: MutableStateFlow<State>,
    private val driverRepo: DriverRepo,
    private val nfcTag: String
) : suspend () -> Driver? {
    override suspend operator fun invoke(): Driver? {
        with(Interactions) { state { copy(authenticateDriverLoading = true) } }

        try {
            return when (val result = driverRepo.authenticateDriver(nfcTag)) {
                is DriverRepo.AuthenticateDriverResult.Success -> result.user.also { driver ->
                    with(Interactions) { state { copy(driver = driver) } }
                }
                // An unknown tag yields null and leaves any driver already in state unchanged.
                DriverRepo.AuthenticateDriverResult.DriverNotFound -> null
            }
        } finally {
            // Runs even if the lookup throws or the coroutine is cancelled, so the flag does not
            // stay true.
            with(Interactions) { state { copy(authenticateDriverLoading = false) } }
        }
    }
}
