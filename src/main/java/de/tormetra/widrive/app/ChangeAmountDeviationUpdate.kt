/*
 * Builds the next AmountEdit from a raw input string and the decimal settings of a State, both
 * given at construction, leaving the parsing to DeliveryNoteQuantityInputPolicy.update.
 */
package de.tormetra.widrive.app

import de.tormetra.widrive.app.model.Amount
import de.tormetra.widrive.app.model.AmountEdit
import de.tormetra.widrive.app.model.DeliveryNoteQuantityInputPolicy
import de.tormetra.widrive.app.state.State

internal class ChangeAmountDeviationUpdate(private val value: String, private val currentState: State) :
    suspend (AmountEdit, Amount) -> AmountEdit {
    override suspend fun invoke(edit: AmountEdit, amount: Amount): AmountEdit {
        // The amount argument plays no part here; the decimal separator, the alternative
        // separators and the allowed decimal places are all read from currentState when invoke
        // runs.
        return DeliveryNoteQuantityInputPolicy.update(
            current = edit,
            rawValue = value,
            separatorChar = currentState.decimalSeparator,
            alternativeSeparatorChars = currentState.alternativeDecimalSeparators,
            allowedDecimalPlaces = currentState.deliveryNoteQuantityDecimalPlaces
        )
    }
}
