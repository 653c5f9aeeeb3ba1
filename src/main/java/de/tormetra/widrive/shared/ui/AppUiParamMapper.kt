/*
 * Builds AppUiParam from app state by copying its destination across.
 */
package de.tormetra.widrive.shared.ui

import de.tormetra.widrive.app.state.State

object AppUiParamMapper {

    fun mapAppUiParam(state: State) = AppUiParam(
        destination = state.destination,
    )
}
