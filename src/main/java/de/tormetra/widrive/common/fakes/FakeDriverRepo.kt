/*
 * A DriverRepo test double that forwards authenticateDriver to a replaceable lambda. Until that
 * lambda is set, each call throws NotImplementedError.
 */
package de.tormetra.widrive.common.fakes

import de.tormetra.widrive.common.repo.DriverRepo

class FakeDriverRepo(
    var onAuthenticateDriver:
        suspend (nfcTag: String) -> DriverRepo.AuthenticateDriverResult = { throw NotImplementedError() },
): DriverRepo {

    override suspend fun authenticateDriver(nfcTag: String): DriverRepo.AuthenticateDriverResult {
        return onAuthenticateDriver(nfcTag)
    }

}
