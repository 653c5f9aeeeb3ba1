/*
 * Exposes one amount's list-entry parameters as Compose state by mapping every emission of the
 * app's state flow for amountId.
 */
package de.tormetra.widrive.shared.ui.stop_completion

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import de.tormetra.widrive.shared.ui.AppStable
import kotlinx.coroutines.flow.map

internal data class SimpleAmountListEntryUiInteractionImpl(
    val app: AppStable,
    val amountId: String,
) : SimpleAmountListEntryUiInteraction {
    /**
     * remember is keyed on this data class, so an equal instance with the same app and amountId
     * reuses the mapped flow.
     */
    override val param: State<SimpleAmountListEntryUiParam?>
        /**
         * Starts as null until app.state emits. Each state is then mapped for amountId.
         */
        @Composable get() = remember(this) { app.state
            .map {
                it.mapSimpleAmountListEntryUiParam(
                    id = amountId,
                )
            } }
            .collectAsState(null)
}
