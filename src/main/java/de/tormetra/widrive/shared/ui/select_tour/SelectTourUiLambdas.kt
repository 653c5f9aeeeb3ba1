/*
 * Keeps the refresh label as one shared lambda, so any RowScope content slot, such as a button's,
 * can reuse the same instance.
 */
package de.tormetra.widrive.shared.ui.select_tour

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import de.tormetra.widrive.shared.ui.resources.Res
import de.tormetra.widrive.shared.ui.resources.cta_refresh
import org.jetbrains.compose.resources.stringResource

internal object SelectTourUiLambdas {
    /** Label of the refresh button. */
    val refreshButtonText: @Composable RowScope.() -> Unit = { Text(stringResource(Res.string.cta_refresh)) }
}
