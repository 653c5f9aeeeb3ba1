/*
 * Carries UI parameters: the current destination, which may be null.
 */
package de.tormetra.widrive.shared.ui

import de.tormetra.widrive.app.model.Destination

data class AppUiParam(
    val destination: Destination?,
)
