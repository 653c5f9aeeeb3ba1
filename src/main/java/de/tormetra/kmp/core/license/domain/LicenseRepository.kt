package de.tormetra.kmp.core.license.domain

import de.tormetra.kmp.core.license.domain.model.License

interface LicenseRepository {
    /** Asks WiCloud for the device's licence and keeps it. */
    suspend fun fetchLicense(): License

    /** The kept licence; fetched first when none is kept yet. */
    suspend fun readLicense(): License
}
