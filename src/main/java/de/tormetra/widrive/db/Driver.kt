/*
 * Holds one driver row where only id is non-null, printing each column on its own line in
 * toString.
 */
package de.tormetra.widrive.db

public data class Driver(
  public val id: String,
  public val nfcTag: String?,
  public val firstname: String?,
  public val lastname: String?
) {
  override fun toString(): String = """
  |Driver [
  |  id: $id
  |  nfcTag: $nfcTag
  |  firstname: $firstname
  |  lastname: $lastname
  |]
  """.trimMargin()
}
