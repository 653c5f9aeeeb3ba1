/*
 * Holds three shared composable lambdas. The first two ignore the back-stack entry they receive
 * and show the vehicle and next-stop preview content.
 */
package de.tormetra.widrive.android

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import de.tormetra.widrive.common.fakes.FakeTour

internal object `ComposableSingletons$TourDetailScreenKt` {
    internal val lambda_1: @Composable (NavBackStackEntry) -> Unit = {
        MyVehiclePagePreview()
    }

    internal val lambda_2: @Composable (NavBackStackEntry) -> Unit = {
        NextStopPagePreview()
    }

    /**
     * Shows TourDetailScreen for FakeTour "1"; the empty onNavigateBack callback drops any back
     * request.
     */
    internal val lambda_3: @Composable () -> Unit = {
        TourDetailScreen(
            tour = FakeTour("1"),
            onNavigateBack = {}
        )
    }
}
