/*
 * Adds a product line (an Amount) to a transfer by storing it through TransferRepo, linking the
 * stored result into the shared MutableStateFlow<State>, and then passing it to enableDeviation.
 * The three overloads differ only in their input: a product name with an optional packing unit id
 * looked up in state, a full PackingUnit, or a ready-made Amount. Each one calls the repository
 * first, then updates state, then runs the callback, so state and callback use the amount and id
 * returned by the repository. If the transfer is missing from state, state is left as it is, but
 * the repository call and the callback still run.
 */
package de.tormetra.widrive.app.interact

import com.dranofen.pifk.DecimalValue
import de.tormetra.widrive.api.type.DeliveryNoteUsecase
import de.tormetra.widrive.app.model.Amount
import de.tormetra.widrive.app.model.DisplayName
import de.tormetra.widrive.app.model.PackingUnit
import de.tormetra.widrive.app.repo.TransferRepo
import de.tormetra.widrive.app.state.State
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

object AddProduct {

    suspend operator fun invoke(
        state: MutableStateFlow<State>,
        transferId: String,
        productName: String,
        packingunitId: String?,
        useCase: DeliveryNoteUsecase,
        transferRepo: TransferRepo,
        enableDeviation: suspend (Amount) -> Unit
    ) {
        // Label names come from the packing unit held in state; a null or unknown id leaves both
        // label names null.
        val packingunit = state.value.packingUnits[packingunitId]
        val labelname = packingunit?.productLabel?.productNameInternal
        val labelshort = state.value.packingUnits[packingunitId]?.productLabel?.productNameShort
        val displayName = DisplayName(productName = productName, productNameInternal = labelname, productNameShort = labelshort)
        // Without a packing unit id nothing is stored and state stays unchanged; the display name
        // built above is then unused.
        packingunitId ?: return

        // The new amount starts with an empty id and a DecimalValue built from lists holding 0,
        // the same as in the second overload.
        val newAmount = Amount(
            "",
            transferId,
            null,
            displayName,
            packingunitId,
            DecimalValue(listOf(0), listOf(0)),
            null,
            emptyList(),
        )

        val storedAmount = transferRepo.addProductToTransfer(
            amount = newAmount,
            useCase = useCase.name,
            transferId = transferId,
        )

        // Link the stored amount to its transfer; state stays unchanged if the transfer is unknown
        state.update {
            // The !! cannot throw here, because the copy only runs when the ?. found the transfer
            // in this same snapshot. Example: a transfer with ids [a] becomes [a, b] for stored id
            // b.
            val transfer = it.transfers[transferId]?.copy(amountItemIds = it.transfers[transferId]!!.amountItemIds + storedAmount.id)
            if (transfer == null) it
            else it.copy(
                transfers = it.transfers + (transferId to transfer),
                amounts = it.amounts + (storedAmount.id to storedAmount)
            )
        }

        // Runs even when the transfer was absent from state and so was not linked.
        enableDeviation(storedAmount)
    }

    suspend operator fun invoke(
        state: MutableStateFlow<State>,
        transferId: String,
        packingUnit: PackingUnit,
        useCase: DeliveryNoteUsecase,
        transferRepo: TransferRepo,
        enableDeviation: suspend (Amount) -> Unit
    ) {
        // A label without a product name ends the call before anything is stored.
        val prodname = packingUnit.productLabel.productName ?: return
        val labelname = packingUnit.productLabel.productNameInternal
        val labelshort = packingUnit.productLabel.productNameShort
        val displayName = DisplayName(productName = prodname, productNameInternal = labelname, productNameShort = labelshort)

        val newAmount = Amount(
            "",
            transferId,
            null,
            displayName,
            packingUnit.id,
            DecimalValue(listOf(0), listOf(0)),
            null,
            emptyList(),
        )

        val storedAmount = transferRepo.addProductToTransfer(
            amount = newAmount,
            useCase = useCase.name,
            transferId = transferId
        )

        // Besides linking the amount, also puts the packing unit into state and clears
        // packingUnitsMatchingBarcode.
        state.update {
            val transfer = it.transfers[transferId]?.copy(amountItemIds = it.transfers[transferId]!!.amountItemIds + storedAmount.id)
            if (transfer == null) it
            else it.copy(
                packingUnits = it.packingUnits + (packingUnit.id to packingUnit),
                transfers = it.transfers + (transferId to transfer),
                amounts = it.amounts + (storedAmount.id to storedAmount),
                packingUnitsMatchingBarcode = emptyList()
            )
        }
        enableDeviation(storedAmount)
    }
    suspend operator fun invoke(
        state: MutableStateFlow<State>,
        transferId: String,
        amount: Amount,
        useCase: DeliveryNoteUsecase,
        transferRepo: TransferRepo,
        enableDeviation: suspend (Amount) -> Unit
    ) {
        // The given amount goes to the repository unchanged; state and the callback get the
        // returned version.
        val storedAmount = transferRepo.addProductToTransfer(
            amount = amount,
            useCase = useCase.name,
            transferId = transferId
        )

        // update may run this lambda more than once if state changes concurrently, so it stays
        // free of side effects, and the repository call sits outside it.
        state.update {
            val transfer = it.transfers[transferId]?.copy(amountItemIds = it.transfers[transferId]!!.amountItemIds + storedAmount.id)
            if (transfer == null) it
            else it.copy(
                transfers = it.transfers + (transferId to transfer),
                amounts = it.amounts + (storedAmount.id to storedAmount),
                packingUnitsMatchingBarcode = emptyList()
            )
        }
        enableDeviation(storedAmount)
    }

}
