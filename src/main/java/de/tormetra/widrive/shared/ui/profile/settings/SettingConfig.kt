/*
 * Holds the display text and control kind for one settings row, with toggle as the default kind.
 */
package de.tormetra.widrive.shared.ui.profile.settings

data class SettingConfig(val title: String, val subtext: String, val type: SettingType = SettingType.TOGGLE)
