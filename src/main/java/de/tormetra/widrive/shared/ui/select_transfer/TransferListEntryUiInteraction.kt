package de.tormetra.widrive.shared.ui.select_transfer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

interface TransferListEntryUiInteraction {
    /**
     * Readable only during composition, because the getter is composable.
     */
    val param: State<TransferListEntryUiParam?>
        @Composable get

    suspend fun showTransferDetails()
}
