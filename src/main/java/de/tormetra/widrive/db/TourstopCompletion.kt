/*
 * Holds one stored tour stop completion row: required ids, creation time and synced flag, plus
 * optional signature bytes, note and names.
 */
package de.tormetra.widrive.db

data class TourstopCompletion (
    
    val tourstopId: String,
    
    val created: Long,
    
    val signature: ByteArray?,
    
    val sigPersName: String?,
    
    val synced: Boolean,
    
    val note: String?,
    
    val creatorId: String,
    
    val locationId: String,
    
    val creatorName: String?,
    
    val locationName: String?
    
)
