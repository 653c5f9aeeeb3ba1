/*
 * Immutable row pairing a required id with a nullable label.
 */
package de.tormetra.widrive.db

data class Tour_stop_type (
    val id: String,
    val label: String?
) {
    override fun toString(): String = """
  |Tour_stop_type [
  |  id: $id
  |  label: $label
  |]
  """.trimMargin()
}
