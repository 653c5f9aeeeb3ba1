/*
 * Adapts AppImpl.enableDeviation into a suspend function of one Amount, passing it unchanged.
 */
package de.tormetra.widrive.app

import de.tormetra.widrive.app.model.Amount

internal class CompleteAmountEnableDeviation(private val impl: AppImpl) : suspend (Amount) -> Unit {
    override suspend fun invoke(amount: Amount) {
        impl.enableDeviation(amount)
    }
}
