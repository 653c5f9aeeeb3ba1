/*
 * Suspend action that, when invoked, asks the app to confirm delivery for the stop id captured at
 * construction.
 */
package de.tormetra.widrive.shared.ui.stop_completion

import de.tormetra.widrive.shared.ui.AppStable

import kotlinx.coroutines.CoroutineScope

internal class StopCompletionConfirmDelivery(
    private val app: AppStable,
    private val stopId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        app.onConfirmDelivery(
            stopId = stopId
        )
    }
}
