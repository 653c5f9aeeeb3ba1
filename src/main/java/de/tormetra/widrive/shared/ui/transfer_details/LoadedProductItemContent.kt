/*
 * Renders one row of the loaded-product list when called with a lazy item scope and an index. It
 * shows the product's label with its packing unit name as supporting text and puts a 4 dp spacer
 * under the row. Selecting the row adds the product's packing unit to the transfer through
 * AddLoadedProductAndCloseSheet, which also closes the sheet and clears the list.
 */
package de.tormetra.widrive.shared.ui.transfer_details

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.tormetra.widrive.app.model.PackingUnit

internal class LoadedProductItemContent(
    private val items: List<LoadedProductUiData>,
    private val addProductWithPackingUnitToTransfer: (packingUnit: PackingUnit) -> Unit,
    private val isProductSheetOpen: MutableState<Boolean>,
    private val clearList: () -> Unit
) {
    @Composable
    operator fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int
    ) {
        // An index outside items throws IndexOutOfBoundsException, so indices must stay below
        // items.size.
        val item = items[index]
        AddProductListItem(
            productName = item.uiLabel,
            supportingText = item.packingUnit.name,
            onProductSelected = remember(
                addProductWithPackingUnitToTransfer,
                item,
                isProductSheetOpen,
                clearList
            ) {
                // Rebuilt only when one of the four remember keys changes, so recompositions with
                // equal inputs keep the same callback object.
                AddLoadedProductAndCloseSheet(
                    addProductWithPackingUnitToTransfer,
                    item,
                    isProductSheetOpen,
                    clearList
                )
            }
        )
        Spacer(
            modifier = Modifier.size(4.dp)
        )
    }
}
