/*
 * Turns the application State into a TransferDetailsUiParam for one transfer id. It reads the
 * transfer, tour stops, loaded and returnable products, barcode matches, settings and error from
 * that single State snapshot. It returns null when the id is unknown. Otherwise it derives button
 * state, labels and product lists, resolving product names through the PRODUCT_NAME_DISPLAY
 * setting.
 */
package de.tormetra.widrive.shared.ui.transfer_details

import de.tormetra.widrive.app.model.TransferTypeEnum
import de.tormetra.widrive.app.model.resolveName
import de.tormetra.widrive.app.state.State
import de.tormetra.widrive.shared.ui.resources.Res
import de.tormetra.widrive.shared.ui.resources.cta_finish
import de.tormetra.widrive.shared.ui.resources.transfer_state_finished
import kotlinx.collections.immutable.toImmutableList

object TransferDetailsUiParamMapper {
    fun State.toTransferDetailsUiParam(
        transferId: String
    ): TransferDetailsUiParam? {
        // An unknown id yields null rather than a partial parameter, so callers must handle a
        // missing transfer.
        val transfer = transfers[transferId] ?: return null

        val id = transfer.id
        // Finishing is enabled only when getAllAmountsCompleted holds and the transfer is not
        // already completed; a completed transfer instead shows the finished label.
        val completeButtonEnabled = transfer.getAllAmountsCompleted() && !transfer.isCompleted()
        val completeButtonText = if (transfer.isCompleted()) {
            Res.string.transfer_state_finished
        } else {
            Res.string.cta_finish
        }

        val amountIds = transfer.amountItemIds.toImmutableList()
        val serverNotes = transfer.notes

        // The customer is the location of the first tour stop listing this transfer; no such stop
        // or a null location gives an empty name.
        val customerName = tourStops.values
            .firstOrNull { stop -> stop.transferIds.contains(transferId) }
            ?.let { stop -> stop.getLocation() }?.name ?: ""
        val transferTypeName = transfer.getType()?.name
        val transferType = TransferTypeEnum.fromId(transfer.typeId)

        val isAddButtonVisible = !transfer.isCompleted()
        // A missing entry for the active tour gives an empty product list instead of failing.
        val availableProducts = loadedPackingUnitsByTour[activeTourId].orEmpty().map { pack ->
            LoadedProductUiData(
                packingUnit = pack,
                uiLabel = pack.productLabel.resolveName(currentSetting = settings["PRODUCT_NAME_DISPLAY"])
            )
        }
        val depositProducts = returnableProducts.map { pack ->
            DepositProductUiData(
                packingUnitID = pack.packingUnitId,
                packingUnitName = pack.packingUnitName,
                uiLabel = pack.name.resolveName(currentSetting = settings["PRODUCT_NAME_DISPLAY"])
            )
        }
        val packingUnitsMatchingBarcodeEmpty = packingUnitsMatchingBarcode.isEmpty()

        val displayNameSetting = settings["PRODUCT_NAME_DISPLAY"]

        return TransferDetailsUiParam(
            transferId = id,
            completeButtonEnabled = completeButtonEnabled,
            completeButtonText = completeButtonText,
            amountIds = amountIds,
            customerName = customerName,
            transferTypeName = transferTypeName,
            transfertype = transferType,
            serverNotes = serverNotes,
            isAddButtonVisible = isAddButtonVisible,
            availableProducts = availableProducts,
            depositProducts = depositProducts,
            packingUnitsMatchingBarcode = packingUnitsMatchingBarcode,
            packingUnitsMatchingBarcodeEmpty = packingUnitsMatchingBarcodeEmpty,
            error = error,
            displayNameSetting = displayNameSetting,
            selectedProductListViewMode = selectedAddProductViewMode
        )
    }
}
