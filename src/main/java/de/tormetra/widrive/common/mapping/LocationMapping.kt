/*
 * Maps a database location onto the domain Location, copying id and coordinates while address and
 * name stay null.
 */
package de.tormetra.widrive.common.mapping

import de.tormetra.widrive.common.Location

object LocationMapping {
	fun de.tormetra.widrive.db.Location.toDomain() = Location(
		id = id,
		lat = lat,
		lng = lng,
		address = null,
		name = null
	)
}
