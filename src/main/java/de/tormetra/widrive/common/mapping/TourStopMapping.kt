/*
 * Maps a database tour stop onto the domain TourStop, copying only its id, tour id and order
 * index.
 */
package de.tormetra.widrive.common.mapping

import de.tormetra.widrive.common.TourStop
import de.tormetra.widrive.db.Tour_stop

object TourStopMapping {
	fun Tour_stop.toDomain() = TourStop(
		id = id,
		tourId = tour_id,
		location = null,
		orderIdx = orderIdx?.toInt(),
		tourStopType = null,
		address = null,
		scheduledTime = null,
	)
}
