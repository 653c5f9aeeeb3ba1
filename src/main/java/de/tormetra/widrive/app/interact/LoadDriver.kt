/*
 * Fetches the authenticated driver and records it in state, both as the current user and in the
 * drivers map. It then signals success.
 */
package de.tormetra.widrive.app.interact

import de.tormetra.widrive.app.interact.Interactions.invoke
import de.tormetra.widrive.app.model.Driver
import de.tormetra.widrive.app.repo.DriverRepo
import de.tormetra.widrive.app.state.State
import kotlinx.coroutines.flow.MutableStateFlow

object LoadDriver {
    suspend operator fun invoke(
        state: MutableStateFlow<State>,
        repo: DriverRepo,
        onSuccess: ()-> Unit,
    ): Driver? {
        val driverResponse = repo.fetchAuthentication()

        // If success is false or no driver is returned, the state is left untouched and onSuccess
        // is not called.
        if (driverResponse.success && driverResponse.driver != null) {
            state {
                copy(
                    userDriverId = driverResponse.driver.id,
                    drivers = drivers + (driverResponse.driver.id to driverResponse.driver),
                )
            }

            onSuccess()
        }

        // The driver is returned even when success is false, so a caller can get a non-null driver
        // that was never stored.
        return driverResponse.driver
    }
}
