/*
 * Deposit product entry holding a packing unit's id and name plus its display label.
 */
package de.tormetra.widrive.shared.ui.transfer_details

data class DepositProductUiData(
    val packingUnitID: String,
    val packingUnitName: String,

    val uiLabel: String

)
