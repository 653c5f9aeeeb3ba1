/*
 * Row type for a tourstop's note with creator name and timestamps.
 */
package de.tormetra.widrive.db

data class DeliveryUserNote(
    val tourstopId: String,
    val note: String?,
    val creatorPersonName: String?,
    val createdAt: String?,
    val updatedAt: String?
)
