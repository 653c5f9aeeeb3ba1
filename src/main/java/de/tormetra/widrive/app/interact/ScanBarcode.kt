/*
 * Opens the shared barcode scanner and resolves each non-null scanned code against the packing
 * units in the current state. No match writes an error key into state. Several matches are stored
 * in state for a later choice. Exactly one match is turned into a new Amount and passed to
 * AddProduct with the same state, repo, use case and deviation callback.
 */
package de.tormetra.widrive.app.interact

import com.dranofen.pifk.DecimalValue

import de.tormetra.widrive.api.type.DeliveryNoteUsecase
import de.tormetra.widrive.app.model.Amount
import de.tormetra.widrive.app.model.DisplayName
import de.tormetra.widrive.app.model.PackingUnit
import de.tormetra.widrive.app.repo.TransferRepo
import de.tormetra.widrive.app.scanner.BarcodeScannerProvider
import de.tormetra.widrive.app.state.State

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

object ScanBarcode {
    /**
     * Handling happens in coroutines launched from the scanner callback, so it is not complete
     * when this call returns.
     */
    suspend operator fun invoke(
        state: MutableStateFlow<State>,
        transferId: String,
        transferRepo: TransferRepo,
        useCase: DeliveryNoteUsecase,
        enableDeviation: suspend (Amount)->Unit
    ) {
        val scanner = BarcodeScannerProvider.scanner
        // A new scope is made for each call. The SupervisorJob stops one failing handler from
        // cancelling handlers for other scans.
        val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

        scanner.openScanner {  scannedCode ->
            scope.launch {
                // A null code from the scanner is dropped without touching state.
                if (scannedCode != null) {
                    handleScannedCode(scannedCode, state, transferId, useCase, transferRepo, enableDeviation)
                }
            }
        }
    }

    suspend fun handleScannedCode(
        code: String,
        state: MutableStateFlow<State>,
        transferId: String,
        useCase: DeliveryNoteUsecase,
        transferRepo: TransferRepo,
        enableDeviation: suspend (Amount)->Unit
    ) {
        // The search uses a snapshot of the state's packing units taken at the moment the code is
        // handled.
        val matchingPackingUnits = findMatchingPackingUnits(code, state.value.packingUnits.values.toList())

        when {
            // The outcome depends only on the match count: two units sharing a barcode go to the
            // multiple branch even if they belong to the same product.
            matchingPackingUnits.isEmpty() -> handleNoMatchingProducts(state)
            matchingPackingUnits.size > 1 -> handleMultipleMatches(state, matchingPackingUnits)
            else -> handleSingleMatch(state, transferId, matchingPackingUnits.first(), useCase, transferRepo, enableDeviation)
        }
    }

    // Matches by GTIN first, then barcode, then product GTIN; the first non-empty result wins.
    fun findMatchingPackingUnits(code: String, packingUnits: List<PackingUnit>): List<PackingUnit> {
        // Example: if the code equals unit A's gTin and unit B's barcode, only A is returned, so
        // the scan counts as a single match.
        val predicates = listOf<(List<PackingUnit>) -> List<PackingUnit>>(
            { pu -> pu.filter { p -> p.gTin == code } },
            { pu -> pu.filter { p -> p.barcode == code } },
            { pu -> pu.filter { p -> p.productGTin == code } }
        )

        // Because the sequence is lazy, later filters never run once one returns matches. If all
        // three are empty, the result is an empty list.
        return predicates.asSequence()
            .map { predicate -> predicate(packingUnits) }
            .firstOrNull { matches -> matches.isNotEmpty() } ?: listOf()
    }


    fun handleNoMatchingProducts(state: MutableStateFlow<State>) {
        // Only the error changes, so any earlier packingUnitsMatchingBarcode list stays in state.
        state.update { current -> current.copy(error = "NO_PRODUCT_MATCHING_CODE") }
    }

    fun handleMultipleMatches(state: MutableStateFlow<State>, matchingPackingUnits: List<PackingUnit>) {
        // Clearing the error here removes an earlier no-match message when a later scan finds
        // candidates.
        state.update { current -> current.copy(error = null, packingUnitsMatchingBarcode = matchingPackingUnits) }
    }

    suspend fun handleSingleMatch(
        state: MutableStateFlow<State>,
        transferId: String,
        packingUnit: PackingUnit,
        useCase: DeliveryNoteUsecase,
        transferRepo: TransferRepo,
        enableDeviation: suspend (Amount)->Unit
    ) {
        val amount = createAmountFromPackingUnit(transferId, packingUnit)

        AddProduct(
            state = state,
            transferId = transferId,
            amount = amount,
            useCase = useCase,
            transferRepo = transferRepo,
            enableDeviation =enableDeviation
        )
    }

    /**
     * The id is left empty and the amount starts at a fixed DecimalValue. Only transferId and the
     * packing unit decide the rest.
     */
    fun createAmountFromPackingUnit(transferId: String, packingUnit: PackingUnit): Amount {
        // The display name comes from the product label, and no notes are set.
        return Amount(
            id = "",
            transferId = transferId,
            confirmedAt = null,
            productName = DisplayName(
                packingUnit.productLabel.productName,
                packingUnit.productLabel.productNameInternal,
                packingUnit.productLabel.productNameShort
                ),
            packingUnitId = packingUnit.id,
            amount = DecimalValue(listOf(0), listOf(0)),
            quota = null,
            notes = listOf(),
        )
    }
}
