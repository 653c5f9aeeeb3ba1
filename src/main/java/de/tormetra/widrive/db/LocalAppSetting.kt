/*
 * Holds one setting row: a name and its stored string value.
 */
package de.tormetra.widrive.db

data class LocalAppSetting (
        val name: String,
        val value_: String
)
