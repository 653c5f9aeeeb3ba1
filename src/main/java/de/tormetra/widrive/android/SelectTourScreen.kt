/*
 * Starts a one-time load of the driver's tours and shows a scrolling list: a toolbar row, then one
 * card per tour id, with the driver's own tours highlighted. Loaded data reaches the list only
 * through uiParams, and tapping a card hands its id to onViewTour.
 */
package de.tormetra.widrive.android

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import de.tormetra.widrive.common.WiDrive
import kotlinx.coroutines.launch

@Composable
fun SelectToursScreen(
    widrive: WiDrive,
    uiParams: SelectTourUIParams,
    onViewTour: (tourId: String) -> Unit
) {
    val coroutineScope = rememberCoroutineScope()

    // Keyed on Unit, so the load runs once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        coroutineScope.launch {
            widrive.loadTours(uiParams.driverId)
        }
    }

    LazyColumn(
        modifier = Modifier.fillMaxSize()
    ) {
        item {
            MyToolBar("My Tours")
        }

        // Each listed id must be a key of tours, or the lookup below throws.
        items(uiParams.driverTourList) { tourId ->
            val tour = uiParams.tours[tourId]!!
            // Missing names are dropped: firstname "Anna" with no lastname gives "Anna", and no
            // driver gives an empty string.
            val driverName = listOfNotNull(tour.driver?.firstname, tour.driver?.lastname).joinToString(" ")
            val licensePlate = tour.vehicle?.licensePlate ?: ""
            val dateTime = "${tour.date} ${tour.depature} Uhr"
            val isOwnTour = tour.driver?.id == uiParams.driverId
            val params = MyTourInfoCardUIParams(
                highlightCard = isOwnTour,
                driverName = driverName,
                depatureDatetime = dateTime,
                vehicleInfo = licensePlate
            )
            MyTourInfoCard(params) {
                onViewTour(tourId)
            }
        }
    }
}
