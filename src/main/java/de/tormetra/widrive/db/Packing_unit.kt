/*
 * Holds one packing-unit row in which every column but id is nullable, so countofunits and both
 * Boolean flags may be absent. unit_id and product_id hold String ids, the same type as the ids of
 * Measuring_unit and Product.
 */
package de.tormetra.widrive.db

public data class Packing_unit(
  public val id: String,
  public val label: String?,
  public val countofunits: Double?,
  public val loadunit: Boolean?,
  public val deloadunit: Boolean?,
  public val unit_id: String?,
  public val product_id: String?
) {
  override fun toString(): String = """
  |Packing_unit [
  |  id: $id
  |  label: $label
  |  countofunits: $countofunits
  |  loadunit: $loadunit
  |  deloadunit: $deloadunit
  |  unit_id: $unit_id
  |  product_id: $product_id
  |]
  """.trimMargin()
}
