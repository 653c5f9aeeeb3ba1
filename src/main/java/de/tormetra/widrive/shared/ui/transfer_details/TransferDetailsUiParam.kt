/*
 * Holds the display-ready values for one transfer's details screen. TransferDetailsUiParamMapper
 * builds it from the application State, so the UI reads flags, labels and product lists without
 * querying that state itself.
 */
package de.tormetra.widrive.shared.ui.transfer_details

import de.tormetra.widrive.app.model.PackingUnit
import de.tormetra.widrive.app.model.TransferTypeEnum
import de.tormetra.widrive.app.model.local.AddProductViewMode
import kotlinx.collections.immutable.ImmutableList
import org.jetbrains.compose.resources.StringResource

/**
 * packingUnitsMatchingBarcodeEmpty is derived from packingUnitsMatchingBarcode, so the two must be
 * set together to stay consistent.
 */
data class TransferDetailsUiParam(
    val transferId: String,
    val completeButtonEnabled: Boolean,
    val completeButtonText: StringResource,
    val amountIds: ImmutableList<String>,

    val customerName: String,
    val transferTypeName: String?,
    val transfertype: TransferTypeEnum?,
    val serverNotes: List<String>,

    val isAddButtonVisible: Boolean,
    val availableProducts: List<LoadedProductUiData>,
    val depositProducts: List<DepositProductUiData>,
    val packingUnitsMatchingBarcode: List<PackingUnit>,
    val packingUnitsMatchingBarcodeEmpty: Boolean,
    val error: String?,
    val displayNameSetting: String?,
    val selectedProductListViewMode: AddProductViewMode,
)
