/*
 * Suspend action that, when invoked, tells the app to navigate back and needs nothing beyond the
 * app reference.
 */
package de.tormetra.widrive.shared.ui.stop_completion

import de.tormetra.widrive.shared.ui.AppStable

import kotlinx.coroutines.CoroutineScope

internal class StopCompletionNavigateBack(
    private val app: AppStable
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        app.navigateBack()
    }
}
