/*
 * Authenticates a driver by asking WiDriveApiController for the user behind an NFC tag and
 * wrapping the answer in the repo's sealed result type.
 */
package de.tormetra.widrive.common.repo

import de.tormetra.widrive.common.WiDriveApiController
import de.tormetra.widrive.db.DriverQueries

import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.delay

class DriverRepoImpl constructor(
	private val driverQueries: DriverQueries
): DriverRepo {
	override suspend fun authenticateDriver(nfcTag: String): DriverRepo.AuthenticateDriverResult {
		// An empty tag returns DriverNotFound at once, with no delay and no remote call.
		if(nfcTag.isEmpty()) return DriverRepo.AuthenticateDriverResult.DriverNotFound

		// Each non-empty call suspends for one second before the lookup.
		delay(1.seconds)

		// A null lookup result becomes DriverNotFound, and any other result becomes Success.
		WiDriveApiController.getUserByNFCTag(nfcTag)?.let {
			return DriverRepo.AuthenticateDriverResult.Success(it)
		} ?: return DriverRepo.AuthenticateDriverResult.DriverNotFound
	}
}
