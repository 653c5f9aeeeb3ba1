package de.tormetra.widrive.db

import app.cash.sqldelight.ColumnAdapter
import com.dranofen.pifk.DecimalValue

data class AmountCompletion (
    val amountId: String,
    /**
     * timestamp when created
     */
    val created : Long,
    /**
     * actual value
     */
    val actual_ : DecimalValue,
    val original : DecimalValue?,
    /**
     * foreign key of packingunit
     */
    val packingunitId: String,
    /**
     * foreign key of transfer
     */
    val transferId: String,
    val useCase: String
){
    /**
     * Converts DecimalValue to and from its String column form. For the nullable original, the
     * adapter only sees non-null values.
     */
    class Adapter(
        val actual_Adapter: ColumnAdapter<DecimalValue, String>,
        val originalAdapter: ColumnAdapter<DecimalValue, String>
    )
}
