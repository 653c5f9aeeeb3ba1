package de.tormetra.widrive.shared.ui.select_stop

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import de.tormetra.widrive.shared.ui.localApp

@Composable
fun rememberSelectStopUiInteraction(
    tourId: TourId,
): SelectStopUiInteraction {
    val app = localApp.current
    val listState = rememberLazyListState()
    // Created once, because remember has no keys, so the first app, tourId and listState are kept.
    return remember { SelectStopUiInteractionImpl(app, tourId, listState) }
}
