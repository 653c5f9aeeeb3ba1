package de.tormetra.widrive.shared.ui.stop_completion

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

interface SimpleAmountListEntryUiInteraction {
    /**
     * The composable getter means param can only be read during composition. A null value means
     * nothing has been mapped yet.
     */
    @get:Composable
    val param: State<SimpleAmountListEntryUiParam?>
}
