/*
 * Adapts a flow of app state into stop completion UI parameters, mapping each emitted value for
 * the stored stop id and forwarding the result to the wrapped collector.
 */
package de.tormetra.widrive.shared.ui.stop_completion

import de.tormetra.widrive.app.state.State
import de.tormetra.widrive.shared.ui.stop_completion.mapper.StopCompletionUiParamMapper
import de.tormetra.widrive.shared.ui.stop_completion.params.StopCompletionUIParam

import kotlinx.coroutines.flow.FlowCollector

class StopCompletionCollector<T>(
    private val collector: FlowCollector<StopCompletionUIParam>,
    private val stopId: String
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any value that is not a State throws at this cast.
        val uiParam = with(StopCompletionUiParamMapper) { (value as State).mapStopCompletionUiParam(
            stopId = stopId
        ) }
        collector.emit(uiParam)
    }
}
