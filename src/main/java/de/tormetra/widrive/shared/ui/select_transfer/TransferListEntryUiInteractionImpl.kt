/*
 * Implements the list entry by mapping the app's state flow through TransferListEntryUiParamMapper
 * into entry parameters and by navigating to the transfer's destination on request.
 */
package de.tormetra.widrive.shared.ui.select_transfer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember

import de.tormetra.widrive.app.model.Destination
import de.tormetra.widrive.shared.ui.AppStable

import kotlinx.coroutines.flow.map

/**
 * As a data class, instances with equal fields are equal, which keys the remember in param.
 */
internal data class TransferListEntryUiInteractionImpl(
    val app: AppStable,
    val stopId: String,
    val transferId: String,
    val showPrincipal: Boolean,
) : TransferListEntryUiInteraction {

    // Maps every app state emission to the entry's UI parameters; null until the first value arrives.
    override val param: State<TransferListEntryUiParam?>
        /**
         * remember(this) keeps the mapped flow across recompositions, so collectAsState does not
         * restart collecting each time.
         */
        @Composable get() = remember(this) { app.state.map {
            with(TransferListEntryUiParamMapper) { it.toTransferListEntryUiParam(
                stopId = stopId,
                transferId = transferId,
                showPrincipal = showPrincipal
            ) }
        } }.collectAsState(null)

    /**
     * Navigation needs only transferId; stopId and showPrincipal are not passed.
     */
    override suspend fun showTransferDetails() {
        app.navigateTo(Destination.Transfer(transferId))
    }
}
