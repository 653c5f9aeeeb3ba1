/*
 * Holds the one value the language picker shows: the current language.
 */
package de.tormetra.widrive.shared.ui.select_language

import de.tormetra.widrive.app.model.Language

data class SelectLanguageUiParam(val currentLanguage: Language)
