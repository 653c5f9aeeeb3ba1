package de.tormetra.widrive.common.mapping

import de.tormetra.widrive.common.Tour

object TourMapping {
	fun de.tormetra.widrive.db.Tour.toDomain() = Tour(
		id = id,
		tour_number = tour_number,
		label = label,
		date = date,
		stops = listOf() // TODO: Zuordnung der Stops
	)
}
