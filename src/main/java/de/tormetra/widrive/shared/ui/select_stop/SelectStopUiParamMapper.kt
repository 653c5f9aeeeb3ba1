/*
 * Builds the stop-selection screen parameters for one tour from app state. It drops stops of the
 * BELADUNG type and takes the status flags from the tour and from the state's active and
 * activating tour IDs.
 */
package de.tormetra.widrive.shared.ui.select_stop

import androidx.compose.foundation.lazy.LazyListState
import de.tormetra.widrive.app.model.TourStopTypeEnum
import de.tormetra.widrive.app.state.State
import kotlinx.collections.immutable.toImmutableList

internal object SelectStopUiParamMapper {
    fun State.toSelectStopUiParam(
        tourId: TourId,
        listState: LazyListState,
    ): SelectStopUiParam {
        // If tourId has no entry in tours, the stop list is empty and isTourFinished is false.
        val tour = tours[tourId]
        return SelectStopUiParam(
            tourId = tourId,
            // loading stops are not offered for selection
            stopIds = (tour?.getStops()
                ?.filterNot { it.typeId == TourStopTypeEnum.BELADUNG.id }
                ?.map { it.id } ?: emptyList()).toImmutableList(),
            listState = listState,
            loadingIndicatorVisible = tourId == activatingTourId,
            isTourFinished = tour?.isFinished() == true,
            isTourActive = activeTourId == tourId,
        )
    }
}
