/*
 * Holds one amount's optional user note with its creator's name and timestamps.
 */
package de.tormetra.widrive.db

data class AmountUserNote(
    val amountId: String,
    val note: String?,
    val creatorPersonName: String?,
    val createdAt: String?,
    val updatedAt: String?
)
