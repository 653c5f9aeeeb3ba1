// Stand-in for the WiCloud v2 client library's answer to a device registration (the real client
// of the licence server WiCloud can't be had). Plain stand-in.
package de.tormetra.mobile.wicloud.client.v2.models.auth

import de.tormetra.mobile.wicloud.client.v2.models.auth.mapping.AuthenticationDeviceStatus

/**
 * One message of a device registration: the status, and while it is pending the token to be
 * confirmed at WiCloud with the link to confirm it.
 */
data class AuthenticateDeviceResponse(
    val status: AuthenticationDeviceStatus,
    val deviceId: String? = null,
    val token: String? = null,
    val tokenLink: String? = null,
)
