// Stand-in for the WiCloud v2 client library's device session with licence (the real client of
// the licence server WiCloud can't be had). Plain stand-in: the stand-in server issues no licence.
package de.tormetra.mobile.wicloud.client.v2.models.auth

import kotlin.time.ExperimentalTime
import kotlin.time.Instant

data class DeviceSessionWithLicenseQueryResponse(
    val session: GetDeviceSessionResponse,
    /** Null while WiCloud has issued no licence to the device. */
    val license: DeviceLicense?,
)

@OptIn(ExperimentalTime::class)
data class DeviceLicense(
    val customerName: String?,
    val validUntil: Instant?,
    val modules: List<String>,
    val settings: Map<String, String>,
)
