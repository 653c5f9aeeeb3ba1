/*
 * Records one transfer at a stop; a null end time marks it unfinished.
 */
package de.tormetra.widrive.common

import kotlinx.datetime.Instant

data class Transfer(
    val id: String,
    val tourStopId: String?,
    val endTime: Instant?
)
