/*
 * Holds what the stop-selection screen needs for one tour: the selectable stop IDs, the list
 * scroll state and flags for the tour's status.
 */
package de.tormetra.widrive.shared.ui.select_stop

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.collections.immutable.ImmutableList

typealias TourId = String
typealias StopId = String

data class SelectStopUiParam(
    val tourId: TourId,
    val stopIds: ImmutableList<StopId>,
    val listState: LazyListState,
    val loadingIndicatorVisible: Boolean,
    val isTourFinished: Boolean,
    val isTourActive: Boolean,
)
