package de.tormetra.widrive.shared.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import de.tormetra.widrive.app.App
import kotlinx.coroutines.flow.map
import de.tormetra.widrive.app.state.State as AppState

/**
 * Every App member forwards to the wrapped app; nothing is overridden.
 */
class AppStable(
    app: App,
) : App by app

/**
 * The part of the app state that map picks out, as Compose state; it starts from the current
 * app state, so it is never empty. The mapped flow is kept per app and map, so a recomposition
 * doesn't restart its collection.
 */
@Composable
fun <T> AppStable.state(map: AppState.() -> T): State<T> =
    remember(this, map) { state.map { it.map() } }.collectAsState(state.value.map())
