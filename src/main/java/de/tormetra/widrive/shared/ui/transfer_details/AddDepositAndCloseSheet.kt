/*
 * A no-argument callback that adds one deposit to the transfer by its label and packing unit ID,
 * then closes the product sheet and clears the list.
 */
package de.tormetra.widrive.shared.ui.transfer_details

import androidx.compose.runtime.MutableState

internal class AddDepositAndCloseSheet(
    private val addDepositToTransfer: (String, String?) -> Unit,
    private val deposit: DepositProductUiData,
    private val isProductSheetOpen: MutableState<Boolean>,
    private val clearList: () -> Unit
) : () -> Unit {
    override fun invoke() {
        addDepositToTransfer(deposit.uiLabel, deposit.packingUnitID)
        isProductSheetOpen.value = false
        clearList()
    }
}
