package de.tormetra.widrive.app

import de.tormetra.widrive.app.model.Amount
import de.tormetra.widrive.app.model.AmountEdit

/**
 * The result depends on edit alone: a copy with isEnabled set to false.
 */
internal class DisableAmountDeviationCopy : suspend (AmountEdit, Amount) -> AmountEdit {
    override suspend fun invoke(edit: AmountEdit, amount: Amount): AmountEdit {
        return edit.copy(isEnabled = false)
    }
}
