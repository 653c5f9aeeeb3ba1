/*
 * Describes one goods transfer at a tour stop, with an optional type id, end time and confirmation
 * state.
 */
package de.tormetra.widrive.app.model

import kotlin.time.Instant

data class Transfer(
    val id: String,
    val typeId: String?,
    val tourStopId: String,
    val endTime: Instant?,
    val confirmation: Confirmation?,
    val planned: Boolean,
    val amountItemIds: List<String>,
    val notes: List<String>,
    val customer: Customer,
    val principal: Principal
) {
    /**
     * Records which parties confirmed the transfer; a null confirmation field is a separate state
     * from None.
     */
    enum class Confirmation {
        None, Transmitter, Receiver, TransmitterAndReceiver
    }
}
