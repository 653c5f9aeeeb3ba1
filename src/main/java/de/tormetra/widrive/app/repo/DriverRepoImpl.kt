/*
 * Keeps the driver login on the device. Both create methods ask the remote side for a driver, and
 * only once one is returned do they store its id and NFC tag in the local authentication table.
 * fetchAuthentication later reloads the driver named by the first stored row, and
 * deleteAuthentication removes a row.
 */
package de.tormetra.widrive.app.repo

import de.tormetra.widrive.app.repo.remote.DriverResponse
import de.tormetra.widrive.app.repo.remote.Remote
import de.tormetra.widrive.db.AuthenticationQueries
import unnamed.SentryLogger

class DriverRepoImpl(
    private val authenticationQueries: AuthenticationQueries,
    val licenseRepo: LicenseRepo,
    val remote: Remote,
    val sentryLogger: SentryLogger
) : DriverRepo {

    /**
     * The license is refreshed before the module check, and without the base module no stored
     * login is read.
     */
    override suspend fun fetchAuthentication(): DriverResponse {

        licenseRepo.refreshLicense()

        if (licenseRepo.isBaseModuleActive()) {

            // An empty table gives a response with neither driver nor message.
            val authentication = authenticationQueries.selectAll().executeAsList().firstOrNull()
                ?: return DriverResponse(null, null, false)

            val driver = remote.getPersonById(authentication.driverId.toInt())

            if (driver == null) {
                return DriverResponse(null, "Keine Fahrer gefunden", false)
            } else {
                return DriverResponse(driver, null, true)
            }

        } else {

            // The device id, possibly null, goes into both the log entry and the returned message.
            val deviceID = licenseRepo.getWicloudDeviceID()
            sentryLogger.logInfo("No Licence. DeviceID: $deviceID")
            return DriverResponse(
                errMsg = "Keine Lizenz aktiviert! Wicloud Geräte-ID: $deviceID",
                success = false
            )

        }
    }

    override suspend fun createAuthentication(nfcTag: String): DriverRepo.AuthenticateDriverResult {

        val driverResponse = remote.getUserByNFCTag(nfcTag)

        // An unsuccessful response with no message means an unknown tag, while one with a message
        // becomes Failure carrying that text.
        if (!driverResponse.success && driverResponse.errMsg.isNullOrEmpty())
            return DriverRepo.AuthenticateDriverResult.DriverNotFound

        return if (driverResponse.success) {

            val driver = driverResponse.driver ?: return DriverRepo.AuthenticateDriverResult.DriverNotFound
            val authentication = de.tormetra.widrive.app.model.Authentication(
                driverId = driver.id,
                nfcTag = nfcTag
            )
            // The row is written before returning Success so that a later fetchAuthentication
            // finds this driver.
            authenticationQueries.insertOrReplace(driverId = driver.id, nfcTag = nfcTag)

            DriverRepo.AuthenticateDriverResult.Success(driver, authentication)
        } else {
            DriverRepo.AuthenticateDriverResult.Failure(driverResponse.errMsg)
        }
    }

    override suspend fun createAuthentication(
        email: String,
        password: String
    ): DriverRepo.AuthenticateDriverResult {

        // A failed call, a rejected login, a missing user id and an unknown person all map to
        // DriverNotFound, never to Failure.
        val graphQlResponse = remote.authenticateUser(email, password).getOrNull()
            ?: return DriverRepo.AuthenticateDriverResult.DriverNotFound

        if (!graphQlResponse.authenticated) {
            return DriverRepo.AuthenticateDriverResult.DriverNotFound
        }

        val userId = graphQlResponse.userId
            ?: return DriverRepo.AuthenticateDriverResult.DriverNotFound

        val driver = remote.getPersonById(userId.toInt())
            ?: return DriverRepo.AuthenticateDriverResult.DriverNotFound

        // The stored tag comes from the driver record, not from the caller.
        val nfcTag = driver.nfcTag
        val authentication = de.tormetra.widrive.app.model.Authentication(
            driverId = driver.id,
            nfcTag = nfcTag
        )
        authenticationQueries.insertOrReplace(driverId = driver.id, nfcTag = nfcTag)

        return DriverRepo.AuthenticateDriverResult.Success(driver, authentication)
    }

    override suspend fun deleteAuthentication(driverId: String) {
        authenticationQueries.delete(driverId)
    }
}
