/*
 * Immutable snapshot of driver, tours and loading flags; its id-keyed lookup maps are rebuilt from
 * tourList each time a State is constructed.
 */
package de.tormetra.widrive.common

data class State(
    val driver: Driver? = null,
    val tourList: List<Tour> = emptyList(),
    val tourListLoading: Boolean = false,
    val authenticateDriverLoading: Boolean = false
) {
    /**
     * Duplicate ids keep the last tour.
     */
    internal val tours = tourList.associateBy { it.id }

    internal val vehicles = tourList.mapNotNull { it.vehicle }.associateBy { it.id }

    // fixme name confusion between tourStops and tourstops
    internal val tourStops = tourList.mapNotNull { it.tourstops }.flatten().associateBy { it.id }

    internal val locations = tourStops.values.mapNotNull { it.location }.associateBy { it.id }

    val tourIds = tourList.map { it.id }


    /**
     * Null when the stop's tour is absent here.
     */
    fun TourStop.getTour(): Tour? = tours[tourId]
}
