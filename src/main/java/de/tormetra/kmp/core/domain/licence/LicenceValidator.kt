package de.tormetra.kmp.core.domain.licence

import de.tormetra.kmp.core.license.domain.model.License

interface LicenceValidator {
    /** True when a licence was issued to the device and is still valid. */
    fun isValid(license: License?): Boolean
}
