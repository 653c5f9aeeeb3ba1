/*
 * One row of the AddedTransfer table; only id and date are non-null.
 */
package de.tormetra.widrive.db

data class AddedTransfer(
    val id: Long,
    val typeId: String?,
    val tourStopid: String?,
    val date: String,
    val customerName: String?
)
