/*
 * Removes the last destination from the history and returns the resulting history; an empty
 * history stays empty.
 */
package de.tormetra.widrive.app.interact

import de.tormetra.widrive.app.model.Destination
import de.tormetra.widrive.app.state.State
import kotlinx.coroutines.flow.MutableStateFlow

object NavigateBack {

    operator fun invoke(state: MutableStateFlow<State>): List<Destination> {
        Interactions.invoke(state) { it -> it.copy(history = it.history.dropLast(1)) }
        return state.value.history
    }
}
