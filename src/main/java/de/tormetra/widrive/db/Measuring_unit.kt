/*
 * Holds one measuring-unit row, an id and an optional abbreviation, with a multi-line toString.
 */
package de.tormetra.widrive.db

public data class Measuring_unit(
  public val id: String,
  public val abbreviation: String?
) {
  override fun toString(): String = """
  |Measuring_unit [
  |  id: $id
  |  abbreviation: $abbreviation
  |]
  """.trimMargin()
}
