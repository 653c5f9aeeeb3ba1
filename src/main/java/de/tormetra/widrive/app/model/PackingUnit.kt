package de.tormetra.widrive.app.model

import com.dranofen.pifk.DecimalValue

/**
 * The scale flag sets the places toDecimalValue uses: 2 when scaled, else 0. That extension needs
 * a PackingUnit in scope.
 */
data class PackingUnit(
    val id: String,
    val name: String?,
    val color1: Int?,
    val color2: Int?,
    val productLabel: DisplayName,
    val scale: Boolean,
    val barcode: String? = null,
    val gTin: String? = null,
    val productGTin: String? = null
) {

    // Scaled units use two decimal places, counted units none
    fun Double.toDecimalValue() = DecimalValue(this).scale(if (scale) 2 else 0)

}
