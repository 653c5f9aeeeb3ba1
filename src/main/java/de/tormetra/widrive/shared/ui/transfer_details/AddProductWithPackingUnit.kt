/*
 * Suspending pass-through that hands a packing unit and a delivery-note use case to the
 * interaction's addProductWithPackingUnit, adding no logic of its own.
 */
package de.tormetra.widrive.shared.ui.transfer_details

import de.tormetra.widrive.api.type.DeliveryNoteUsecase
import de.tormetra.widrive.app.model.PackingUnit

suspend fun addProductWithPackingUnit(
    interaction: TransferDetailsUiInteraction,
    packingUnit: PackingUnit,
    usecase: DeliveryNoteUsecase
) { interaction.addProductWithPackingUnit(packingUnit, usecase) }
