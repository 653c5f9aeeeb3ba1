/*
 * A no-argument callback that hands the loaded product's packing unit to the add function, hides
 * the product sheet and clears the list, in that order.
 */
package de.tormetra.widrive.shared.ui.transfer_details

import androidx.compose.runtime.MutableState
import de.tormetra.widrive.app.model.PackingUnit

internal class AddLoadedProductAndCloseSheet(
    private val addProductWithPackingUnitToTransfer: (PackingUnit) -> Unit,
    private val product: LoadedProductUiData,
    private val isProductSheetOpen: MutableState<Boolean>,
    private val clearList: () -> Unit
) : () -> Unit {
    override fun invoke() {
        addProductWithPackingUnitToTransfer(product.packingUnit)
        isProductSheetOpen.value = false
        clearList()
    }
}
