/*
 * Localization that returns each key unchanged as its text and reports SystemDefault.
 */
package de.tormetra.widrive.app.localization

import de.tormetra.widrive.app.model.Language

object LocalizationNop : Localization {
    override val language: Language
        get() = Language.SystemDefault

    override fun get(key: String): String = key
}
