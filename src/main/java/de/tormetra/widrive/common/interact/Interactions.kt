package de.tormetra.widrive.common.interact

import kotlinx.coroutines.flow.MutableStateFlow

object Interactions {
    // Applies reduce to the current value, retrying until no concurrent update interferes.
    operator fun <State: Any> MutableStateFlow<State>.invoke(reduce: State.() -> State) {
        do {
            val prev = value
            // reduce may run several times under contention, so it must stay free of side effects.
            val next = prev.reduce()
        } while (!compareAndSet(prev, next))
    }
}
