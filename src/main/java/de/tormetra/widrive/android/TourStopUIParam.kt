/*
 * Per-stop display values that TourStopList turns into cards; only the address may be null.
 */
package de.tormetra.widrive.android

import de.tormetra.widrive.common.Address

data class TourStopUIParam(
    val tourStopId: String,
    val tourStopPos: Int,
    val eta: String,
    val destinationName: String,
    val destinationAdress: Address?,
    val finished: Boolean,
    val nextStop: Boolean
)
