/*
 * Holds one product row, an id and an optional name, with a multi-line toString.
 */
package de.tormetra.widrive.db

public data class Product(
  public val id: String,
  public val name: String?
) {
  override fun toString(): String = """
  |Product [
  |  id: $id
  |  name: $name
  |]
  """.trimMargin()
}
