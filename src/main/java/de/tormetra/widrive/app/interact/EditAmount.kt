/*
 * Applies a caller-supplied change to the pending edit of one amount and stores the result in the
 * shared state, keyed by that amount's id.
 */
package de.tormetra.widrive.app.interact

import de.tormetra.widrive.app.interact.Interactions.invoke
import de.tormetra.widrive.app.model.Amount
import de.tormetra.widrive.app.model.AmountEdit
import de.tormetra.widrive.app.state.State
import kotlinx.coroutines.flow.MutableStateFlow

object EditAmount {

    /**
     * @param modification updates the local model of an amount edit
     */
    suspend operator fun invoke(
        state: MutableStateFlow<State>,
        id: String,
        modification: suspend (AmountEdit, Amount)->AmountEdit?,
    ) {
        val current = state.value
        val amount = current.amounts[id] ?: return
        // An unknown id or a null result from modification leaves the state unchanged.
        val edit = modification(with(current) { amount.getEdit() }, amount) ?: return

        // The edit was computed from an earlier snapshot, so it replaces whatever entry this id
        // holds by the time the update runs.
        state {
            copy(
                amountEdits = amountEdits + (id to edit),
            )
        }
    }
}
