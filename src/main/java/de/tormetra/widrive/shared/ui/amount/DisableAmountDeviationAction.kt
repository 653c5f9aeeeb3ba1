/*
 * Suspending wrapper that asks the interaction to turn amount deviation off.
 */
package de.tormetra.widrive.shared.ui.amount

internal suspend fun disableAmountDeviationAction(interaction: AmountListEntryUiInteraction) {
    interaction.disableAmountDeviation()
}
