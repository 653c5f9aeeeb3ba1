/*
 * Suspend action that, when invoked, navigates the app to the tour destination built from the tour
 * id captured at construction.
 */
package de.tormetra.widrive.shared.ui.stop_completion

import de.tormetra.widrive.app.model.Destination
import de.tormetra.widrive.shared.ui.AppStable

import kotlinx.coroutines.CoroutineScope

internal class StopCompletionNavigateToTour(
    private val app: AppStable,
    private val tourId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        app.navigateTo(Destination.Tour(tourId = tourId))
    }
}
