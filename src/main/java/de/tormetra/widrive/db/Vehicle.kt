/*
 * Immutable row pairing a required vehicle id with a nullable license plate.
 */
package de.tormetra.widrive.db

data class Vehicle (
    val id: String,
    val licenseplate: String?
) {
    override fun toString(): String = """
  |Vehicle [
  |  id: $id
  |  licenseplate: $licenseplate
  |]
  """.trimMargin()
}
