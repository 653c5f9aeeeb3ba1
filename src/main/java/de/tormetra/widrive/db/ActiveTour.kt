/*
 * A row of the ActiveTour table, holding a tour id and its created value.
 */
package de.tormetra.widrive.db

data class ActiveTour(
  public val tourId: String,
  public val created: Long
)
