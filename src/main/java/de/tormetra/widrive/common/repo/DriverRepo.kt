/*
 * Declares driver authentication by NFC tag, which returns either the matched Driver or a
 * not-found result.
 */
package de.tormetra.widrive.common.repo

import de.tormetra.widrive.common.Driver

interface DriverRepo {
	sealed interface AuthenticateDriverResult {
		object DriverNotFound: AuthenticateDriverResult
		data class Success(val user: Driver): AuthenticateDriverResult
	}
	suspend fun authenticateDriver(nfcTag: String): AuthenticateDriverResult
}
