/*
 * Pairs a packing unit with the label text the UI shows for it.
 */
package de.tormetra.widrive.shared.ui.transfer_details

import de.tormetra.widrive.app.model.PackingUnit

data class LoadedProductUiData (
    val packingUnit: PackingUnit,
    val uiLabel: String
)
