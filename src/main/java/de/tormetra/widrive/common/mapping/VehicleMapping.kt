/*
 * Maps a database vehicle row onto the domain Vehicle, copying id and license plate.
 */
package de.tormetra.widrive.common.mapping

import de.tormetra.widrive.common.Vehicle

object VehicleMapping {
	fun de.tormetra.widrive.db.Vehicle.toDomain() = Vehicle(
		id = id,
		licensePlate = licenseplate
	)
}
