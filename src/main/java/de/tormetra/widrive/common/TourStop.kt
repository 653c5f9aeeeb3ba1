/*
 * Describes one stop of a tour and whether all its transfers have ended.
 */
package de.tormetra.widrive.common

import kotlinx.datetime.LocalDateTime

data class TourStop(
    val id: String,
    val tourId: String?,
    val location: Location?,
    val orderIdx: Int?,
    val tourStopType: TourStopType?,
    val address: String?,
    val scheduledTime: LocalDateTime?,
    val transfers: List<Transfer>? = listOf()
) {
    /**
     * Null transfers count as unfinished, but an empty list counts as finished, because all on an
     * empty list is true.
     */
    val allTransferFinished = transfers?.all { it.endTime != null } ?: false
}
