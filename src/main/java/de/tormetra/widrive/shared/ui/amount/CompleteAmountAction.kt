/*
 * Suspends while the interaction's completeAmount handles the given transfer type; nothing is
 * returned.
 */
package de.tormetra.widrive.shared.ui.amount

import de.tormetra.widrive.app.model.TransferTypeEnum

internal suspend fun completeAmountAction(
    interaction: AmountListEntryUiInteraction,
    transferType : TransferTypeEnum
) {
    interaction.completeAmount(transferType)
}
