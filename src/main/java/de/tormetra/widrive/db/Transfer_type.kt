/*
 * Immutable row pairing a required id with a nullable name.
 */
package de.tormetra.widrive.db

data class Transfer_type (
    val id: String,
    val name: String?
) {
    override fun toString(): String = """
  |Transfer_type [
  |  id: $id
  |  name: $name
  |]
  """.trimMargin()
}
