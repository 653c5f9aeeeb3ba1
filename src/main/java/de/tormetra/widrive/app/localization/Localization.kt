/*
 * Text source for one Language, read by indexing with a key.
 */
package de.tormetra.widrive.app.localization

import de.tormetra.widrive.app.model.Language

interface Localization {

    val language: Language
    operator fun get(key: String): String

}
