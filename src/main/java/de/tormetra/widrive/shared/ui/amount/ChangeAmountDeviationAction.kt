/*
 * Suspending wrapper that passes the deviation text unchanged to the interaction's
 * changeAmountDeviation.
 */
package de.tormetra.widrive.shared.ui.amount

internal suspend fun changeAmountDeviationAction(
    interaction: AmountListEntryUiInteraction,
    deviation: String
) {
    interaction.changeAmountDeviation(deviation)
}
