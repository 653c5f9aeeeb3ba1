/*
 * Wraps a list of AmountCompletion items in one immutable value whose equality compares the list
 * element by element.
 */
package de.tormetra.widrive.shared.ui.stop_completion

import de.tormetra.widrive.app.model.AmountCompletion

data class StopCompletionParam(val items: List<AmountCompletion>)
