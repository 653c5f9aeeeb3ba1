/*
 * Connects the language picker to the app: param derives the current language from the app state's
 * localization, and selectLanguage hands the choice straight to the app.
 */
package de.tormetra.widrive.shared.ui.select_language

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import de.tormetra.widrive.app.model.Language
import de.tormetra.widrive.shared.ui.AppStable
import de.tormetra.widrive.shared.ui.state

/**
 * As a data class, two instances wrapping the same app compare equal.
 */
internal data class SelectLanguageUiInteractionImpl(val app: AppStable) : SelectLanguageUiInteraction {

    override val param: State<SelectLanguageUiParam>
        @Composable get() = app.state {
            SelectLanguageUiParam(currentLanguage = localization.language)
        }

    override suspend fun selectLanguage(language: Language) {
        app.selectLanguage(language)
    }
}
