/*
 * Holds one selected row combining amount, packing unit and transfer ids with decimal values.
 */
package de.tormetra.widrive.db

import com.dranofen.pifk.DecimalValue

data class SelectAll(
    val amountId: String,
    val max_created: Long?,
    val actual_: DecimalValue,
    val packingunitId: String,
    val transferId: String,
    val original: DecimalValue?,
    val useCase: String
)
