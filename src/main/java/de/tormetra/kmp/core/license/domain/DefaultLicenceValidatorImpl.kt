package de.tormetra.kmp.core.license.domain

import de.tormetra.kmp.core.domain.licence.LicenceValidator
import de.tormetra.kmp.core.domain.logging.KmpCoreLogger
import de.tormetra.kmp.core.license.domain.model.License
import kotlin.time.Clock
import kotlin.time.ExperimentalTime

/**
 * A licence is valid when it was issued to a customer and its validity has not run out.
 */
class DefaultLicenceValidatorImpl(
    private val logger: KmpCoreLogger,
) : LicenceValidator {

    @OptIn(ExperimentalTime::class)
    override fun isValid(license: License?): Boolean {
        val validUntil = license?.validUntil
        val valid = license?.customer != null && validUntil != null && validUntil > Clock.System.now()
        if (!valid) logger.info("No valid licence for device ${license?.deviceId}")
        return valid
    }
}
