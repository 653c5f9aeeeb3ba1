/*
 * Defines a transfer list entry that exposes observable UI parameters and a suspend action that
 * opens the transfer's details, plus a composable factory that builds the entry.
 */
package de.tormetra.widrive.shared.ui.select_transfer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import de.tormetra.widrive.shared.ui.LocalApp

interface TransferListEntryUiInteraction {
    val param: State<TransferListEntryUiParam?>
        @Composable get

    suspend fun showTransferDetails()
}

@Composable
fun rememberTransferListEntryUiInteraction(stopId: String, transferId: String, showPrincipal: Boolean): TransferListEntryUiInteraction {
    val app = LocalApp.current
    // Reuses the same instance across recompositions until app, stopId, transferId or
    // showPrincipal changes.
    return remember(app, stopId, transferId, showPrincipal) { TransferListEntryUiInteractionImpl(app, stopId, transferId, showPrincipal) }
}
