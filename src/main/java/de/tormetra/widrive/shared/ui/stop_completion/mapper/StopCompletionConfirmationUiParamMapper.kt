/*
 * An empty mapper object with no members of its own.
 */
package de.tormetra.widrive.shared.ui.stop_completion.mapper

object StopCompletionConfirmationUiParamMapper
