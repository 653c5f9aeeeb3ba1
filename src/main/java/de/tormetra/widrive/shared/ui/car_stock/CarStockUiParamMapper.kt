/*
 * Builds the car-stock screen parameters for one tour from the shared State. Loaded quantities per
 * product unit are grouped under the product's display name, which is resolved with the
 * PRODUCT_NAME_DISPLAY setting. Delivered quantities are summed per product unit for each stop
 * location, with stops taken in sequence order. A missing tour, stop list or loaded stock yields
 * an empty map, and ids not found in State are dropped.
 */
package de.tormetra.widrive.shared.ui.car_stock

import de.tormetra.widrive.app.model.TransferTypeEnum
import de.tormetra.widrive.app.model.local.ProductUnit
import de.tormetra.widrive.app.model.resolveName
import de.tormetra.widrive.app.state.State

object CarStockUiParamMapper {

    fun State.mapToCarStockUiParam(tourId: String): CarStockUiParam {
        val productNameDisplay =
            settings["PRODUCT_NAME_DISPLAY"]
        // Entries whose products resolve to the same display name share one list, so two units of
        // one product end up under a single key.
        val stockByProductName: Map<String, List<Map.Entry<ProductUnit, Double>>> =
            loadedQuantitiesByProductAndUnitPerTour[tourId]?.let { stockPerTour ->
                val grouped = mutableMapOf<String, MutableList<Map.Entry<ProductUnit, Double>>>()
                for (entry in stockPerTour.entries) {
                    val displayName = entry.key.productName.resolveName(productNameDisplay)
                    grouped.getOrPut(displayName) { mutableListOf() }.add(entry)
                }
                grouped
            } ?: emptyMap()
        // associate keeps the last pair for a repeated location, so when two stops share a
        // location only the later stop in sequence keeps its products.
        val stockByStop = tours[tourId]?.let { tour ->
            tour.tourStopIds?.let { stopIds ->
                val stopsSorted = stopIds.mapNotNull { stopId -> tourStops[stopId] }
                        .sortedBy { tourStop -> tourStop.sequence }
                stopsSorted
                    .mapNotNull { tourStop ->
                        locations[tourStop.locationId]?.let { location -> location to tourStop }
                    }
                    .associate { (location, tourStop) ->
                        // Sums the delivered quantities per product unit at this stop
                        val products = tourStop.transferIds.mapNotNull { transferId -> transfers[transferId] }
                            .filter { transfer -> transfer.typeId == TransferTypeEnum.DELIVER.id }
                            .flatMap { transfer -> transfer.amountItemIds.mapNotNull { amountItemId -> amounts[amountItemId] } }
                            .mapNotNull { amountItem ->
                                packingUnits[amountItem.packingUnitId]?.let { packingUnit ->
                                    val productUnit = ProductUnit(
                                        productName = packingUnit.productLabel,
                                        unitName = packingUnit.name.orEmpty()
                                    )
                                    // An amount without a quota counts as 0.0, so its unit still
                                    // appears in the stop's list.
                                    val quotaDouble = amountItem.quota?.toStandardDecimalInput()?.value?.toDouble() ?: 0.0
                                    productUnit to quotaDouble
                                }
                            }
                            .groupBy({ it.first }, { it.second })
                            .mapValues { (_, quotas) -> quotas.sum() }
                            .entries.toList()
                        location to products
                    }
            }
        } ?: emptyMap()

        return CarStockUiParam(
            productUnitQuantities = stockByProductName,
            loadingsByStop = stockByStop,
            displayNameSetting = productNameDisplay,
            selectedViewMode = selectedCarStockViewMode
        )
    }
}
