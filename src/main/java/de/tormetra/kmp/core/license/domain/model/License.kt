package de.tormetra.kmp.core.license.domain.model

import kotlin.time.ExperimentalTime
import kotlin.time.Instant

/**
 * What WiCloud knows of the device: its id always, and the licence issued to it, if any
 * (customer, validity, licensed modules and their settings).
 */
@OptIn(ExperimentalTime::class)
data class License(
    val deviceId: String?,
    val customer: Customer?,
    val validUntil: Instant?,
    val modules: List<String>,
    val settings: Map<String, String>,
) {
    data class Customer(val name: String?)
}
