/*
 * Maps a database tour stop type row onto the domain TourStopType, copying id and label.
 */
package de.tormetra.widrive.common.mapping

import de.tormetra.widrive.common.TourStopType
import de.tormetra.widrive.db.Tour_stop_type

object TourStopTypesMapping {
	fun Tour_stop_type.toDomain() = TourStopType(
		id = id,
		label = label
	)
}
