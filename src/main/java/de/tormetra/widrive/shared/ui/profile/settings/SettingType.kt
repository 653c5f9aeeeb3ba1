/*
 * Chooses whether a settings row shows a switch or a choice.
 */
package de.tormetra.widrive.shared.ui.profile.settings

enum class SettingType { TOGGLE, SELECTION }
