/*
 * One TransferUserNote row, in which only transferId is non-null.
 */
package de.tormetra.widrive.db

public data class TransferUserNote(
  public val transferId: String,
  public val note: String?,
  public val creatorPersonName: String?,
  public val createdAt: String?,
  public val updatedAt: String?,
)
