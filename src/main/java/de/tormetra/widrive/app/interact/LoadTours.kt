/*
 * Loads the tours for one date from TourRepo and copies them into the shared
 * MutableStateFlow<State>, with tourListLoading set to true for the whole run and reset in a
 * finally block. A failed load is logged to Sentry and passed to onError as a GenericFailure. A
 * successful load first drops tours that have no stops. It then merges in the transfers, amounts,
 * packing units and completions held locally. From that merged result it derives, for each tour,
 * the packing units and summed quantities loaded at its loading stops, and writes everything into
 * the state. Deposit products are loaded after either outcome.
 */
package de.tormetra.widrive.app.interact

import de.tormetra.widrive.app.model.Amount
import de.tormetra.widrive.app.model.DisplayName
import de.tormetra.widrive.app.model.PackingUnit
import de.tormetra.widrive.app.model.TourStop
import de.tormetra.widrive.app.model.TourStopTypeEnum
import de.tormetra.widrive.app.model.Transfer
import de.tormetra.widrive.app.model.TransferType
import de.tormetra.widrive.app.model.TransferTypeEnum
import de.tormetra.widrive.app.model.local.ProductUnit
import de.tormetra.widrive.app.repo.ProductRepo
import de.tormetra.widrive.app.repo.TourRepo
import de.tormetra.widrive.app.repo.TourRepo.LoadToursResult
import de.tormetra.widrive.app.repo.TourRepo.LoadToursResult.Success
import de.tormetra.widrive.app.repo.TransferRepo
import de.tormetra.widrive.app.state.State
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.datetime.LocalDate
import org.koin.mp.KoinPlatform
import unnamed.SentryLogger
import kotlin.time.Instant

object LoadTours {

    /**
     * Resolved from Koin on first access, so the Koin graph must be started before invoke is
     * called the first time.
     */
    val productRepo: ProductRepo by lazy {
        KoinPlatform.getKoin().get()
    }

    suspend operator fun invoke(
        state: MutableStateFlow<State>,
        now: () -> Instant,
        repo: TourRepo,
        onError: (LoadToursError) -> Unit,
        sentryLogger: SentryLogger,
        transferRepo: TransferRepo,
        date: LocalDate
    ) {
        // The flag is raised before the repository call, and the finally block clears it even when
        // loading or merging throws.
        Interactions(state) { copy(tourListLoading = true) }
        try {
            when (val result = repo.loadTours(date)) {
                is LoadToursResult.Failure -> handleLoadFailure(onError, sentryLogger, result.reason)
                is LoadToursResult.Success -> {
                    // Only the tours map is filtered. For example, a tour whose tourStopIds is
                    // empty disappears from the tours map, but the stops, transfers and amounts in
                    // the result stay as they are.
                    val mutatedResult = removeEmptyTours(result)
                    handleLoadSuccess(mutatedResult, transferRepo, state, productRepo)
                }
            }
            // Runs after both the failure and the success branch, so returnable products are
            // refreshed even when loading the tours failed.
            loadDepositProducts(repo, state)
        } finally {
            Interactions(state) { copy(tourListLoading = false) }
        }
    }
    
    private fun removeEmptyTours(result: TourRepo.LoadToursResult.Success): LoadToursResult.Success {
        return result.copy(
            tours = result.tours.filter { it.value.tourStopIds.isNotEmpty() }
        )
    }

    private suspend fun handleLoadFailure(onError: (LoadToursError) -> Unit, sentryLogger: SentryLogger, errorMsg: String?) {
        // A null reason shows up as "null" in the logged text, while onError gets an empty string.
        val msg = "LoadTours Failure: $errorMsg"
        sentryLogger.logError(msg)
        onError(
            LoadToursError.GenericFailure(
                errorMsg ?: ""
            )
        )
    }

    private suspend fun handleLoadSuccess(
        success: Success,
        transferRepo: TransferRepo,
        state: MutableStateFlow<State>,
        productRepo: ProductRepo
    ) {
        val enriched = enrichWithLocalData(success, transferRepo, productRepo)
        updateState(state, enriched)
    }

    private suspend fun enrichWithLocalData(
        success: Success,
        transferRepo: TransferRepo,
        productRepo: ProductRepo
    ): LoadToursResult.Success {
        val addedTransfers = transferRepo.getAddedTransfersFromToday()
        val addedAmounts = transferRepo.getAddedAmountsFromToday()
        // Collects ids from both the locally added transfers and the loaded transfers, so
        // completions are looked up for every transfer that ends up in the merged map.
        val allTransferIds = (addedTransfers.map { it.id } + success.transfers.keys)
        val completions = transferRepo.getCompletionsByTransferIds(allTransferIds)

        val mergedStops = enrichStopsWithTransfers(success.stops, addedTransfers)
        val mergedTransfers = enrichTransfersWithAmounts(success.transfers, addedTransfers, addedAmounts)
        // With map +, the right side wins when keys collide, so a local amount replaces a loaded
        // amount that has the same id.
        val mergedAmounts = success.amounts + addedAmounts.associateBy { it.id }
        val newPackingUnits = productRepo.getAllPackingUnits().associateBy { it.id }
        // Packing units from ProductRepo replace loaded ones that have the same id.
        val mergedPackingUnits = success.packingUnits + newPackingUnits
        // associateBy keeps the last completion for each transferId when there are several.
        val completionMap = completions.associateBy { it.transferId }

        return success.copy(
            stops = mergedStops,
            transfers = mergedTransfers,
            amounts = mergedAmounts,
            packingUnits = mergedPackingUnits,
            transferCompletions = completionMap
        )
    }

    private fun enrichStopsWithTransfers(
        originalStops: Map<String, TourStop>,
        addedTransfers: List<Transfer>
    ): Map<String, TourStop> {
        // An added transfer whose tourStopId matches no loaded stop is not linked to any stop
        // here, but enrichTransfersWithAmounts still puts it into the transfer map.
        val transfersByStopId = addedTransfers.groupBy { it.tourStopId }
        return originalStops.mapValues { (stopId, stop) ->
            val additional = transfersByStopId[stopId].orEmpty()
            if (additional.isEmpty()) stop else {
                // Added transfer ids go after the stop's existing ids, in the order the repository
                // returned them.
                stop.copy(transferIds = stop.transferIds + additional.map { it.id })
            }
        }
    }

    private fun enrichTransfersWithAmounts(
        originalTransfers: Map<String, Transfer>,
        addedTransfers: List<Transfer>,
        addedAmounts: List<Amount>
    ): Map<String, Transfer> {
        val amountsByTransferId = addedAmounts.groupBy { it.transferId }
        // Added transfers overwrite loaded transfers with the same id before amounts are attached.
        // Example: transfer T1 has amountItemIds [a1], and a local amount a2 has transferId T1, so
        // T1 ends up with [a1, a2].
        val allTransfers = originalTransfers + addedTransfers.associateBy { it.id }
        return allTransfers.mapValues { (transferId, transfer) ->
            val additionalAmounts = amountsByTransferId[transferId].orEmpty()
            if (additionalAmounts.isEmpty()) transfer else {
                transfer.copy(amountItemIds = transfer.amountItemIds + additionalAmounts.map { it.id })
            }
        }
    }

    private fun updateState(
        state: MutableStateFlow<State>,
        success: Success
    ) {
        // Both derived maps are computed from the merged result before the state update, so the
        // update lambda only combines maps that are already built.
        val loadedPackingUnitsByTour = getLoadedPackingUnitsByTour(success)
        val loadedItemsPerTour = getLoadedQuantitiesByProductAndUnitPerTour(success)
        Interactions(state) {
            val current = this
            // Most collections are merged with +, so loaded entries replace entries with the same
            // key and all other entries stay. The tours map is replaced completely, and
            // transferTypes is rebuilt from the enum each time.
            current.copy(
                // loaded tours are no longer out of date
                outOfDateTourIds = current.outOfDateTourIds - success.tours.keys,

                // update principal items
                drivers = current.drivers + success.drivers,
                vehicles = current.vehicles + success.vehicles,
                locations = current.locations + success.locations,
                packingUnits = current.packingUnits + success.packingUnits,
                tours = success.tours,
                tourStops = current.tourStops + success.stops,
                tourStopTypes = current.tourStopTypes + success.stopTypes,
                transfers = current.transfers + success.transfers,
                transferTypes = TransferTypeEnum.entries.associate {
                    it.id to TransferType(
                        id = it.id,
                        name = it.label,
                    )
                },
                amounts = current.amounts + success.amounts,

                // set completions
                stopCompletion = current.stopCompletion + success.stopCompletion,
                amountCompletions = current.amountCompletions + success.amountCompletions,
                transferCompletions = current.transferCompletions + success.transferCompletions,

                // packing unit tracking
                loadedPackingUnitsByTour = current.loadedPackingUnitsByTour + loadedPackingUnitsByTour,
                loadedQuantitiesByProductAndUnitPerTour = current.loadedQuantitiesByProductAndUnitPerTour + loadedItemsPerTour
            )
        }
    }

    /**
     * Failures have only one case, which carries the repository's reason, or an empty string when
     * the reason is null.
     */
    sealed class LoadToursError {
        data class GenericFailure(val msg: String) : LoadToursError()
    }

    fun getLoadedPackingUnitsByTour(result: Success): Map<String, List<PackingUnit>> {
        // Only BELADUNG stops contribute. For each one, the stop's transfer ids that exist in the
        // transfer map lead to their amounts, and those amounts lead to their packing units.
        // Within one stop each packing unit appears once, but two loading stops of the same tour
        // can list the same unit twice.
        val loadedPackingUnitPairs = result.stops.flatMap { (stopId, tourStop) ->
            val packingUnits = if (tourStop.typeId == TourStopTypeEnum.BELADUNG.id) {
                val transferIds = result.transfers
                    .filterValues { it.id in tourStop.transferIds }
                    .values
                    .map { it.id }
                val pkgUnitIds = result.amounts
                    .filterValues { it.transferId in transferIds }
                    .values
                    .map { it.packingUnitId }
                result.packingUnits
                    .filterValues { it.id in pkgUnitIds }
                    .values
            } else {
                emptyList()
            }
            packingUnits.map { pkgUnit ->
                tourStop.tourId to pkgUnit
            }
        }
        // Groups the units by the stop's tour id, keeping the order in which stops are iterated.
        return loadedPackingUnitPairs.groupBy(keySelector = { it.first!! }, valueTransform = { it.second })
    }

    /**
     * Adds up amount quotas per tour for each product and unit name at loading stops. Example:
     * amounts of 2 and 3 on packing units with the same product label and unit name, in one tour,
     * give 5.0.
     */
    fun getLoadedQuantitiesByProductAndUnitPerTour(result: Success): Map<String, Map<ProductUnit, Double>> {
        val resultMap = mutableMapOf<String, MutableMap<ProductUnit, Double>>()
        
        for ((stopId, tourStop) in result.stops) {
            if (tourStop.typeId == TourStopTypeEnum.BELADUNG.id) {
                // A loading stop without a tour id is skipped. A tour whose loading stops have no
                // amounts still gets an empty inner map.
                val tourId = tourStop.tourId ?: continue
                val tourMap = resultMap.getOrPut(tourId) { mutableMapOf() }
                
                val transferIds = result.transfers
                    .filterValues { it.id in tourStop.transferIds }
                    .values
                    .map { it.id }
                
                val amounts = result.amounts
                    .filterValues { it.transferId in transferIds }
                
                for ((_, amount) in amounts) {
                    val packingUnitId = amount.packingUnitId
                    // A null quota counts as 0.0.
                    val quota = amount.quota?.toStandardDecimalInput()?.value?.toDouble() ?: 0.0
                    val packingUnit = result.packingUnits[packingUnitId]
                    
                    // An amount is left out if its packing unit is missing, or if that unit has no
                    // product label or no name.
                    if (packingUnit != null) {
                        val productLabel = packingUnit.productLabel
                        val unitName = packingUnit.name
                        
                        if (productLabel != null && unitName != null) {
                            // The key is built from names only, so different packing units with
                            // identical names add into one total.
                            val productUnit = ProductUnit(
                                productName = DisplayName(
                                    productName = productLabel.productName,
                                    productNameInternal = productLabel.productNameInternal,
                                    productNameShort = productLabel.productNameShort
                                ),
                                unitName = unitName
                            )
                            val current = tourMap[productUnit] ?: 0.0
                            tourMap[productUnit] = current + quota
                        }
                    }
                }
            }
        }
        
        return resultMap
    }

    private suspend fun loadDepositProducts(repo: TourRepo, state: MutableStateFlow<State>) {
        // The loaded list replaces returnableProducts completely, through state.update rather than
        // Interactions.
        val products = repo.loadDepositProducts()
        state.update { current ->
            current.copy(returnableProducts = products)
        }
    }
}
