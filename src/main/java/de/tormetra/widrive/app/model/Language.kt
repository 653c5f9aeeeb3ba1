/*
 * Lists the selectable app languages, one of which follows the system setting.
 */
package de.tormetra.widrive.app.model

enum class Language {
    SystemDefault, English, German
}
