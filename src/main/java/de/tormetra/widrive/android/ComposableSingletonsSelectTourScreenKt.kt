/*
 * Keeps one shared lazy-list item lambda that passes the heading "Verfügbare Touren" to
 * CenteredH6Text.
 */
package de.tormetra.widrive.android

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal object `ComposableSingletons$SelectTourScreenKt` {
    internal val lambda_1: @Composable LazyItemScope.() -> Unit = {
        CenteredH6Text("Verfügbare Touren")
    }
}
