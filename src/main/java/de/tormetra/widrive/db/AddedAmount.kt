/*
 * A row of the AddedAmount table. The quota is stored as text and is converted to and from
 * DecimalValue by the nested Adapter's column adapter.
 */
package de.tormetra.widrive.db

import app.cash.sqldelight.ColumnAdapter

import com.dranofen.pifk.DecimalValue

data class AddedAmount(
  val id: Long,
  val quota: DecimalValue,
  val packingUnigtId: String,
  val transferId: String,
  val useCase: String,
  public val date: String,
  public val productName: String?
) {
  class Adapter(
    val quotaAdapter: ColumnAdapter<DecimalValue, String>
  )
}
