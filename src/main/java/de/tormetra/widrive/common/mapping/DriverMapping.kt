/*
 * Maps a database driver row field by field onto the domain Driver.
 */
package de.tormetra.widrive.common.mapping

import de.tormetra.widrive.common.Driver

object DriverMapping {
	fun de.tormetra.widrive.db.Driver.toDomain() = Driver(
		id = id,
		nfcTag = nfcTag,
		firstname = firstname,
		lastname = lastname
	)
}
