/*
 * A no-argument callback that adds the stored packing unit itself to the transfer, then closes the
 * product sheet by writing false to the shared state and clears the list.
 */
package de.tormetra.widrive.shared.ui.transfer_details

import androidx.compose.runtime.MutableState
import de.tormetra.widrive.app.model.PackingUnit

internal class AddPackingUnitAndCloseSheet(
    private val addProductWithPackingUnitToTransfer: (PackingUnit) -> Unit,
    private val packingUnit: PackingUnit,
    private val isProductSheetOpen: MutableState<Boolean>,
    private val clearList: () -> Unit
) : () -> Unit {
    override fun invoke() {
        addProductWithPackingUnitToTransfer(packingUnit)
        isProductSheetOpen.value = false
        clearList()
    }
}
