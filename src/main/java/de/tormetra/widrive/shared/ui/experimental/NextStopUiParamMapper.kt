/*
 * Gives State an extension that builds a NextStopUiParam for a tour; as written it returns null
 * for every tour.
 */
package de.tormetra.widrive.shared.ui.experimental

import de.tormetra.widrive.app.state.State

object NextStopUiParamMapper {

    fun State.toNextStopUiParam(tourId: String): NextStopUiParam? {
        return null
    }
}
