/*
 * Holds one location row with optional coordinates and address; toString prints each column on its
 * own line.
 */
package de.tormetra.widrive.db

public data class Location(
  public val id: String,
  public val lat: Double?,
  public val lng: Double?,
  public val address: String?
) {
  override fun toString(): String = """
  |Location [
  |  id: $id
  |  lat: $lat
  |  lng: $lng
  |  address: $address
  |]
  """.trimMargin()
}
