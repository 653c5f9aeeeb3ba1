/*
 * Holds one composable lambda that renders NextStopPage with fixed sample data. The sample is an
 * unfinished, active fourth stop at 08:30 with three actions, of which only the first is marked
 * done.
 */
package de.tormetra.widrive.android

import androidx.compose.runtime.Composable

internal object `ComposableSingletons$NextStopPageKt` {
    /**
     * Because this is a val in an object, the lambda is created once and every caller shares that
     * one instance rather than building a new one each time it composes.
     */
    internal val lambda_1: @Composable () -> Unit = {
        NextStopPage(
            NextStopPageUIParams(
                nextTourStop = TourStopCardUIParams(
                    title = "4. Station 08:30 Uhr",
                    locationName = "Musterhof",
                    street = "Musterstr.",
                    housenumber = "10",
                    zipCode = "12345",
                    city = "Musterstadt",
                    finished = false,
                    activeStop = true
                ),
                tourStopActions = listOf(
                    TourStopActionCardUIParams(
                        title = "Ware hinbringen",
                        done = true
                    ),
                    TourStopActionCardUIParams(
                        title = "Ware abholen",
                        done = false
                    ),
                    TourStopActionCardUIParams(
                        title = "Kasse einladen",
                        done = false
                    ),
                )
            )
        )
    }
}
