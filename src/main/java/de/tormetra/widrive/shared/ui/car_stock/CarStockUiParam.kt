/*
 * Holds what the car stock screen shows: unit quantities keyed by string or by stop location, a
 * display name setting and the chosen view mode.
 */
package de.tormetra.widrive.shared.ui.car_stock

import de.tormetra.widrive.app.model.Location
import de.tormetra.widrive.app.model.local.CarStockViewMode
import de.tormetra.widrive.app.model.local.ProductUnit

data class CarStockUiParam(
    val productUnitQuantities: Map<String, List<Map.Entry<ProductUnit, Double>>> = mapOf(),
    val loadingsByStop: Map<Location, List<Map.Entry<ProductUnit, Double>>> = mapOf(),
    val displayNameSetting: String?,
    val selectedViewMode: CarStockViewMode
)
