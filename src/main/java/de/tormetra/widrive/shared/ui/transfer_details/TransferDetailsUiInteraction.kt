/*
 * Defines the actions and state of the transfer details screen, and implements them by forwarding
 * each action to the app object for one transfer id. The composable factory remembers one
 * implementation per app and transfer id. Its param state maps each app state emission to a screen
 * parameter for that transfer and stays null until the first emission. Where a transfer type is
 * given, DELIVER selects the DELIVERY use case, any other type selects RETURN, and null does
 * nothing.
 */
package de.tormetra.widrive.shared.ui.transfer_details

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import de.tormetra.widrive.api.type.DeliveryNoteUsecase
import de.tormetra.widrive.app.model.PackingUnit
import de.tormetra.widrive.app.model.TransferTypeEnum
import de.tormetra.widrive.app.model.local.AddProductViewMode
import de.tormetra.widrive.shared.ui.AppStable
import de.tormetra.widrive.shared.ui.LocalApp
import kotlinx.coroutines.flow.map

interface TransferDetailsUiInteraction {
    val param: State<TransferDetailsUiParam?>
        @Composable get

    suspend fun navigateBack()
    suspend fun complete()
    suspend fun completeAllAmounts(ids: List<String>, transferTypeEnum: TransferTypeEnum?)
    suspend fun uncompleteAllAmounts(ids: List<String>)
    suspend fun addDepositProduct(name: String, packingUnitId: String)
    suspend fun openScanner(transferTypeEnum: TransferTypeEnum?)
    suspend fun addProductWithPackingUnit(pu: PackingUnit, useCase: DeliveryNoteUsecase)

    suspend fun clearPackingUnitList()
    suspend fun changeListViewMode(mode: AddProductViewMode)

    suspend fun updateAmountUserNote(amountId: String, note: String?)
}

@Composable
fun rememberTransferDetailsUiInteraction(transferId: String): TransferDetailsUiInteraction {
    val app = LocalApp.current
    return remember(app, transferId) {
        TransferDetailsUiInteractionImpl(app, transferId)
    }
}

/**
 * As a data class, instances with equal app and transferId are equal, which matters because param
 * keys its remember on this.
 */
private data class TransferDetailsUiInteractionImpl(
    val app: AppStable,
    val transferId: String
) : TransferDetailsUiInteraction {
    override val param: State<TransferDetailsUiParam?>
        @Composable get() {
            // Remembering the mapped flow keeps it across recompositions; without this, each
            // recomposition would build a new flow and restart collection from null.
            return remember(this) { app.state
                .map { state -> with(TransferDetailsUiParamMapper) { state.toTransferDetailsUiParam(transferId) } } }
                .collectAsState(null)
        }

    override suspend fun navigateBack() {
        app.navigateBack()
    }

    override suspend fun complete() {
        // Navigation happens only after the completion call has returned.
        app.completeTransfer(transferId)
        app.navigateBack()
    }

    override suspend fun completeAllAmounts(ids: List<String>, transferTypeEnum: TransferTypeEnum?) {
        // A null type returns without calling app at all.
        if (transferTypeEnum != null) {
            val usecase = if (transferTypeEnum == TransferTypeEnum.DELIVER) {
                DeliveryNoteUsecase.DELIVERY
            } else {
                DeliveryNoteUsecase.RETURN
            }
            app.completeAllAmounts(ids, usecase)
        }
    }

    override suspend fun uncompleteAllAmounts(ids: List<String>) {
        app.uncompleteAllAmounts(ids)
    }

    override suspend fun addDepositProduct(name: String, packingUnitId: String) {
        // Deposit products always use the RETURN use case.
        app.addProductToTransfer(transferId, name, DeliveryNoteUsecase.RETURN, packingUnitId)
    }

    override suspend fun openScanner(transferTypeEnum: TransferTypeEnum?) {
        if (transferTypeEnum != null) {
            val usecase = if (transferTypeEnum == TransferTypeEnum.DELIVER) {
                DeliveryNoteUsecase.DELIVERY
            } else {
                DeliveryNoteUsecase.RETURN
            }
            app.handleScanning(transferId, usecase)
        }
    }

    override suspend fun addProductWithPackingUnit(pu: PackingUnit, useCase: DeliveryNoteUsecase) {
        // A packing unit whose product name is null or empty is skipped without any call.
        if (pu.productLabel.productName?.isNotEmpty() == true) {
            app.addProductToTransferWithPackingUnit(transferId, useCase, pu)
        }
    }

    override suspend fun clearPackingUnitList() {
        app.clearPackingUnitList()
    }

    override suspend fun changeListViewMode(mode: AddProductViewMode) {
        app.changeAddProductViewMode(mode)
    }

    override suspend fun updateAmountUserNote(amountId: String, note: String?) {
        // A null note deletes the stored note, while an empty string is still saved as a note.
        if (note != null) {
            app.addUserNoteToAmount(amountId, note)
        } else {
            app.deleteAmountUserNote(amountId)
        }
    }
}
