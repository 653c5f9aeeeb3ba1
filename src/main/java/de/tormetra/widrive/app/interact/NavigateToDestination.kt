/*
 * Appends a destination to the history after removing the first Login entry, so [Login, A]
 * navigating to B becomes [A, B].
 */
package de.tormetra.widrive.app.interact

import de.tormetra.widrive.app.model.Destination
import de.tormetra.widrive.app.state.State
import kotlinx.coroutines.flow.MutableStateFlow

object NavigateToDestination {

    operator fun invoke(
        state: MutableStateFlow<State>,
        toDestination: Destination
    ) {
        Interactions.invoke(state) { it -> it.copy(
            history = (it.history - Destination.Login) + toDestination
        )}
    }

}
