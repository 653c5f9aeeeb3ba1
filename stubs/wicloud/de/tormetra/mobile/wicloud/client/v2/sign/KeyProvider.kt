// Stand-in for the WiCloud v2 client library's key provider interface (the real client, which
// identifies the device to the licence server WiCloud by its key, can't be had). Plain stand-in.
package de.tormetra.mobile.wicloud.client.v2.sign

/**
 * Gives the client the device's key.
 */
interface KeyProvider {
    /** The device's public key as a JSON Web Key (JSON text). */
    fun getPublicJwk(): String
}
