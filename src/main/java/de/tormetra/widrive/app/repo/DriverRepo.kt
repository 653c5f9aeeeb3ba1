/*
 * Declares the driver login contract: read the stored login, create one from an NFC tag or from
 * email and password, and remove one by driver id.
 */
package de.tormetra.widrive.app.repo

import de.tormetra.widrive.app.model.Authentication
import de.tormetra.widrive.app.model.Driver
import de.tormetra.widrive.app.repo.remote.DriverResponse

interface DriverRepo {

    sealed interface AuthenticateDriverResult {
        data class Success(
            val driver: Driver,
            val authentication: Authentication
        ) : AuthenticateDriverResult

        data object DriverNotFound : AuthenticateDriverResult
        /**
         * Failure keeps the remote error text, which may be null.
         */
        data class Failure(val reason: String?) : AuthenticateDriverResult
    }

    suspend fun fetchAuthentication(): DriverResponse

    suspend fun createAuthentication(nfcTag: String): AuthenticateDriverResult

    suspend fun createAuthentication(email: String, password: String): AuthenticateDriverResult

    suspend fun deleteAuthentication(driverId: String)
}
