/*
 * Holds a transfer id, creation time and tour stop id as one record.
 */
package de.tormetra.widrive.db

data class TransferCompletion (
    
    val transferId: String,
    
    val created: Long,
    
    val tourstopId: String
    
)
