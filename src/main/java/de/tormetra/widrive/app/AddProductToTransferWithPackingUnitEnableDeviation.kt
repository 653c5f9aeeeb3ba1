/*
 * Wraps AppImpl.enableDeviation as a suspend (Amount) -> Unit, passing each amount straight
 * through.
 */
package de.tormetra.widrive.app

import de.tormetra.widrive.app.model.Amount

internal class AddProductToTransferWithPackingUnitEnableDeviation(private val impl: AppImpl) :
    suspend (Amount) -> Unit {
    override suspend fun invoke(amount: Amount) {
        impl.enableDeviation(amount)
    }
}
