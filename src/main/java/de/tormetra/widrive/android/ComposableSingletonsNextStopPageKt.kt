package de.tormetra.widrive.android

import androidx.compose.runtime.Composable

/**
 * Each lambda here captures nothing, so it is one shared instance.
 */
internal object `ComposableSingletons$NextStopPageKt` {
    /**
     * Preview sample: the stop is first and not a pause, and only the first of three actions is
     * done, so both done and open cards show.
     */
    internal val lambda_1: @Composable () -> Unit = {
        NextStopPage(
            NextStopPageUIParams(
                stopCardUIParams = TourStopCardUIParams(
                    stopLabel = "4. Station 08:30 Uhr",
                    customerName = "Musterhof",
                    street = "Musterstr.",
                    houseNumber = "10",
                    postalCode = "12345",
                    city = "Musterstadt",
                    isPauseStop = false,
                    isFirst = true
                ),
                actionCardUIParams = listOf(
                    TourStopActionCardUIParams(
                        label = "Ware hinbringen",
                        isDone = true
                    ),
                    TourStopActionCardUIParams(
                        label = "Ware abholen",
                        isDone = false
                    ),
                    TourStopActionCardUIParams(
                        label = "Kasse einladen",
                        isDone = false
                    ),
                )
            )
        )
    }
}
