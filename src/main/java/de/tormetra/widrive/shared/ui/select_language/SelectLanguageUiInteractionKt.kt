/*
 * Supplies a composable factory that builds the language-picker interaction from the app provided
 * through LocalApp.
 */
@file:JvmName("SelectLanguageUiInteractionKt")

package de.tormetra.widrive.shared.ui.select_language

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import de.tormetra.widrive.shared.ui.LocalApp

@Composable
fun rememberLanguageUiInteraction(): SelectLanguageUiInteraction {
    val app = LocalApp.current
    // remember has no keys, so the first app seen is kept even if LocalApp later provides another.
    return remember {
        SelectLanguageUiInteractionImpl(app)
    }
}
