/*
 * Immutable stop record: nullable tour, type and location references, transfer ids, two ordering
 * fields, estimated arrival and notes.
 */
package de.tormetra.widrive.app.model

import kotlinx.datetime.LocalDateTime

data class TourStop(
    val id: String,
    val typeId: String?,
    val tourId: String?,
    val locationId: String?,
    val transferIds: List<String>,
    val orderIdx: Int?,
    val eta: LocalDateTime?,
    val sequence: Int?,
    val notes: List<String>
)
