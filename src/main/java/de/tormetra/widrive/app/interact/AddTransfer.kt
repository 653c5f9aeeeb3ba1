/*
 * Adds a transfer of the given type for a customer at the tour stop whose key is id. The
 * repository creates the transfer first. One atomic state update then stores the transfer under
 * the id the repository returned and appends that id to the matching stop's transfer list.
 */
package de.tormetra.widrive.app.interact

import de.tormetra.widrive.app.model.Customer
import de.tormetra.widrive.app.repo.TransferRepo
import de.tormetra.widrive.app.state.State
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

object AddTransfer {
    suspend operator fun invoke(
        state: MutableStateFlow<State>,
        id: String,
        typeId: String,
        repo: TransferRepo,
        customer: Customer
    ) {
        // This stays outside state.update because update may rerun its lambda when values race.
        val transfer = repo.addTransfer(typeId, id, customer)
        state.update {
            it.copy(
                transfers = it.transfers + (transfer.id to transfer),
                tourStops = it.tourStops.mapValues { (stopId, stop) ->
                    if (stopId == id) {
                        // Only the stop whose key equals id gains the new id, and every other stop
                        // passes through unchanged.
                        val newTransferIds = stop.transferIds + transfer.id
                        stop.copy(transferIds = newTransferIds)
                    } else {
                        stop
                    }
                }
            )
        }
    }
}
