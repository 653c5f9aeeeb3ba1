/*
 * Suspend action that, when invoked, navigates the app to the transfers destination for the stop
 * id captured at construction.
 */
package de.tormetra.widrive.shared.ui.stop_completion

import de.tormetra.widrive.app.model.Destination
import de.tormetra.widrive.shared.ui.AppStable

import kotlinx.coroutines.CoroutineScope

internal class StopCompletionNavigateToTransfers(
    private val app: AppStable,
    private val stopId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        app.navigateTo(Destination.Transfers(stopId = stopId))
    }
}
