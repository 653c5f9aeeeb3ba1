// Stand-in for the WiCloud v2 client library's device status (the real client of the licence
// server WiCloud can't be had). Plain stand-in.
package de.tormetra.mobile.wicloud.client.v2.models.auth.mapping

enum class AuthenticationDeviceStatus {
    /** The device is authorised at WiCloud. */
    AUTHORIZED,

    /** The device waits until its token is confirmed at WiCloud. */
    PENDING,

    /** WiCloud refused the device. */
    DENIED,
}
