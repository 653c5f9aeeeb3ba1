/*
 * Pairs a product's display name with the name of its unit.
 */
package de.tormetra.widrive.app.model.local

import de.tormetra.widrive.app.model.DisplayName

data class ProductUnit(
    val productName: DisplayName,
    val unitName: String,
)
