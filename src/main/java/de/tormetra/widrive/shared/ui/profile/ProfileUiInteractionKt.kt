/*
 * Builds the profile interaction from the composition's LocalApp, remembered without keys so
 * recompositions reuse the first instance.
 */
@file:JvmName("ProfileUiInteractionKt")

package de.tormetra.widrive.shared.ui.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import de.tormetra.widrive.shared.ui.LocalApp

@Composable
fun rememberProfileUiInteraction(): ProfileUiInteraction {
    val app = LocalApp.current
    return remember{ ProfileUiInteractionImpl(app) }
}
