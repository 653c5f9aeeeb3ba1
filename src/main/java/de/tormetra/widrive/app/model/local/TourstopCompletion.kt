/*
 * Records a tour stop's completion, with creator, location and an optional signature and note;
 * synced defaults to false.
 */
package de.tormetra.widrive.app.model.local

import kotlin.time.Instant

data class TourstopCompletion (
    val tourstopId: String,
    val created: Instant,
    val signature: ByteArray?=null,
    var sigPersName: String?=null,
    val synced: Boolean = false,
    val note: String?=null,
    val creatorId: String,
    val locationId: String,
    val creatorName: String?,
    val locationName: String?,
)
