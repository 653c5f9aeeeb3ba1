/*
 * Immutable row for one item of a transfer, holding nullable quota and actual_ amounts and a
 * packing unit id.
 */
package de.tormetra.widrive.db

data class Transfer_item (
    val id: String,
    val quota: Double?,
    val actual_: Double?,
    val packingunit_id: String?,
    val transfer_id: String?
) {
    override fun toString(): String = """
  |Transfer_item [
  |  id: $id
  |  quota: $quota
  |  actual_: $actual_
  |  packingunit_id: $packingunit_id
  |  transfer_id: $transfer_id
  |]
  """.trimMargin()
}
