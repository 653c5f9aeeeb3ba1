/*
 * Orders tour stops by ascending sequence, comparing each stop's sequence value.
 */
package de.tormetra.widrive.app.state

import de.tormetra.widrive.app.model.TourStop

class StateSequenceComparator2 : Comparator<TourStop> {
    override fun compare(a: TourStop, b: TourStop): Int = compareValues(a.sequence, b.sequence)
}
