package de.tormetra.widrive.app.interact

import de.tormetra.widrive.app.state.State

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

object SelectNfcTag {
    fun invoke(state: MutableStateFlow<State>, nfcTag: String) {
        Interactions(state) { copy(nfcTag = nfcTag)}
    }

    suspend operator fun invoke(state: MutableStateFlow<State>, nfcTags: Flow<String>) {
        // Each collected tag replaces the previous one; this suspends until the flow completes.
        nfcTags.collect { tag -> invoke(state, tag) }
    }
}
