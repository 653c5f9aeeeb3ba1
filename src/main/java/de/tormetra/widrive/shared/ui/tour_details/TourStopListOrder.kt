/*
 * Named sort orders for stop list entries that delegate Comparator to the comparator they are
 * given; Default is FirstStopFirst.
 */
package de.tormetra.widrive.shared.ui.tour_details

import de.tormetra.widrive.shared.ui.select_stop.StopListEntryUiParam

enum class TourStopListOrder(comparator: Comparator<StopListEntryUiParam>):
    Comparator<StopListEntryUiParam> by comparator {
    FirstStopFirst(compareBy<StopListEntryUiParam> {true }),
    /**
     * The Boolean key sorts false before true, so Occurred entries go behind all others.
     */
    CurrentStopFirst(compareBy<StopListEntryUiParam> {it.state == StopListEntryUiParam.State.Occurred }),
    ;

    companion object {
        val Default = FirstStopFirst
    }
}
