/*
 * Builds a completion record from a transfer, using its end time as the creation time.
 */
package de.tormetra.widrive.app.model

import kotlin.time.Instant

data class TransferCompletion(
    val transferId: String,
    val created: Instant,
    val tourstopId: String
) {
    companion object Factory {
        /**
         * tourstopId comes from the caller, not from transfer.tourStopId.
         */
        operator fun invoke(transfer: Transfer, tourstopId: String): TransferCompletion? {
            // If endTime is null, the elvis return exits invoke with null before construction, so
            // no completion is made.
            return TransferCompletion(
                transferId = transfer.id,
                created = transfer.endTime ?: return null,
                tourstopId = tourstopId
            )
        }
    }
}
