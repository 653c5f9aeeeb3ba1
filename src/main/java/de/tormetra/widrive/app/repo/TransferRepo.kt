/*
 * Declares adding products and transfers to a tour stop, then reading back what was added today
 * and completions for given transfer ids.
 */
package de.tormetra.widrive.app.repo

import de.tormetra.widrive.app.model.Amount
import de.tormetra.widrive.app.model.Customer
import de.tormetra.widrive.app.model.Transfer
import de.tormetra.widrive.app.model.TransferCompletion

interface TransferRepo {
    /**
     * Returns an Amount for the caller to keep instead of the one passed in.
     */
    suspend fun addProductToTransfer(amount: Amount, useCase: String, transferId: String): Amount
    suspend fun addTransfer(typeId: String, tourStopId: String, customer: Customer): Transfer
    suspend fun getAddedAmountsFromToday(): List<Amount>
    suspend fun getAddedTransfersFromToday(): List<Transfer>
    suspend fun getCompletionsByTransferIds(transferIds: List<String>): List<TransferCompletion>
}
