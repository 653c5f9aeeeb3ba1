/*
 * Maps a database tour onto the domain Tour, copying id, number, label and date, while driver,
 * vehicle and depature stay null.
 */
package de.tormetra.widrive.common.mapping

import de.tormetra.widrive.common.Tour

object TourMapping {
	fun de.tormetra.widrive.db.Tour.toDomain() = Tour(
		id = id,
		tourNumber = tour_number,
		label = label,
		date = date,
		driver = null,
		vehicle = null,
		depature = null,
		tourstops = listOf() // TODO: Zuordnung der Stops
	)
}
