/*
 * Logs out the current driver, and does nothing when no userDriverId is set. Otherwise it deletes
 * the stored authentication, stops location tracking through the callback, clears the user, drops
 * that driver's authentication entry and resets history to Login only.
 */
package de.tormetra.widrive.app.interact

import de.tormetra.widrive.app.model.Destination
import de.tormetra.widrive.app.repo.DriverRepo
import de.tormetra.widrive.app.state.State
import kotlinx.coroutines.flow.MutableStateFlow

object Logout {

    suspend operator fun invoke(
        state: MutableStateFlow<State>,
        repo: DriverRepo,
        stopLocationService: () -> Unit,
    ) {
        val userDriverId = state.value.userDriverId ?: return

        repo.deleteAuthentication(userDriverId)

        stopLocationService()

        Interactions.invoke(state) { it ->
            it.copy(
                userDriverId = null,
                authentications = it.authentications.minus(userDriverId),
                history = listOf(Destination.Login)
            )
        }
    }
}
