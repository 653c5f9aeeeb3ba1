/*
 * Forwards each Amount to AppImpl.disableDeviation, exposing it as a suspend function.
 */
package de.tormetra.widrive.app

import de.tormetra.widrive.app.model.Amount

internal class CompleteAllAmountsDisableDeviation(private val impl: AppImpl) : suspend (Amount) -> Unit {
    override suspend fun invoke(amount: Amount) {
        impl.disableDeviation(amount)
    }
}
