/*
 * Passes the stop confirmation result, including an optional tour id and signature bytes,
 * unchanged to the interaction's onConfirmationDone; the coroutine scope receiver is not used.
 */
package de.tormetra.widrive.shared.ui.stop_completion.stop_confirmation

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.stopConfirmationDone(
    interaction: StopConfirmationUiInteraction,
    tourId : String?,
    stopId : String,
    sign : ByteArray?,
    sigPersName : String,
    note : String
) {
    interaction.onConfirmationDone(
        tourId = tourId,
        stopId = stopId,
        signature = sign,
        sigPersName = sigPersName,
        note = note
    )
}
