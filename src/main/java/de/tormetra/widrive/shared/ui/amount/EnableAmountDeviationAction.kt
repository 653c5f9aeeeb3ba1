/*
 * Suspending wrapper that asks the interaction to turn amount deviation on.
 */
package de.tormetra.widrive.shared.ui.amount

internal suspend fun enableAmountDeviationAction(
    interaction: AmountListEntryUiInteraction
) {
    interaction.enableAmountDeviation()
}
