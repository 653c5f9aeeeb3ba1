/*
 * Contract for the language picker: parameters read in composition plus a suspending language
 * change.
 */
package de.tormetra.widrive.shared.ui.select_language

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import de.tormetra.widrive.app.model.Language

interface SelectLanguageUiInteraction {

    val param: State<SelectLanguageUiParam>
        /**
         * The getter is composable, so param can only be read during composition.
         */
        @Composable get

    suspend fun selectLanguage(language: Language)
}
