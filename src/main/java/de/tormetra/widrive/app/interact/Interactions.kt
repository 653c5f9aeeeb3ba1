/*
 * Adds reducer-style updates to a MutableStateFlow. The reduce lambda is retried until
 * compareAndSet succeeds, so concurrent updates are not lost.
 */
package de.tormetra.widrive.app.interact

import kotlinx.coroutines.flow.MutableStateFlow

object Interactions {
    operator fun <State> MutableStateFlow<State>.invoke(
        reduce: State.() -> State,
    ) {
        var oldValue: State
        var newValue: State
        do {
            oldValue = value
            // Under contention reduce may run several times, so it should have no side effects.
            newValue = reduce(oldValue)
        } while (!compareAndSet(oldValue, newValue))
    }

    @JvmName("invokeState")
    operator fun <State> invoke(state: MutableStateFlow<State>, reduce: State.() -> State) =
        state.invoke(reduce)
}

fun <State> Interactions.invoke(state: MutableStateFlow<State>, reduce: (State) -> State) =
    invoke(state) { reduce(this) }
