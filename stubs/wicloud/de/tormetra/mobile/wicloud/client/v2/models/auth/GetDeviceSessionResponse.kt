// Stand-in for the WiCloud v2 client library's device session answer (the real client of the
// licence server WiCloud can't be had). Plain stand-in.
package de.tormetra.mobile.wicloud.client.v2.models.auth

import de.tormetra.mobile.wicloud.client.v2.models.auth.mapping.AuthenticationDeviceStatus

data class GetDeviceSessionResponse(
    val deviceId: String,
    val status: AuthenticationDeviceStatus,
)
