/*
 * Suspends while delegating to the interaction's complete, with no arguments or checks of its own.
 */
package de.tormetra.widrive.shared.ui.transfer_details

suspend fun complete(interaction: TransferDetailsUiInteraction) {
    interaction.complete()
}
