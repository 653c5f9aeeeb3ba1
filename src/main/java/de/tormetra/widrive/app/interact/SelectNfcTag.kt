/*
 * Stores the selected driver NFC tag in state, either a single tag or each tag a flow emits.
 */
package de.tormetra.widrive.app.interact

import de.tormetra.widrive.app.state.State

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

object SelectNfcTag {
    operator fun invoke(state: MutableStateFlow<State>, nfcTag: String) {
        Interactions(state) { copy(selectedDriverNfcTag = nfcTag)}
    }

    /**
     * Suspends until the flow ends, and each tag overwrites the one before it.
     */
    suspend operator fun invoke(state: MutableStateFlow<State>, nfcTags: Flow<String>) {
        nfcTags.collect { tag -> invoke(state, tag) }
    }
}
