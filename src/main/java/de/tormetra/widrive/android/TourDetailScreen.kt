/*
 * Shows one tour in a scaffold whose bottom bar switches between the pages in TourDetailsPages,
 * each hosted as a route in a NavHost. The highlighted tab is derived from the NavHost back stack,
 * and a tap navigates to that page's route. The tour page is built from UI parameters that the two
 * mapping functions derive from the Tour, with German placeholder text wherever driver, vehicle,
 * time or location data is missing. onShowRoute is handed on unchanged to MyTourPage.
 */
package de.tormetra.widrive.android

import androidx.compose.foundation.layout.padding
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import de.tormetra.widrive.common.Tour
import de.tormetra.widrive.common.TourStop
import de.tormetra.widrive.common.fullname

@Composable
fun TourDetailScreen(
    tour: Tour,
    onShowRoute: (String?) -> Unit
) {

    val navController = rememberNavController()
    // The highlighted tab follows the NavHost back stack, so back moves it too; this state stands
    // in until the back stack has its first entry (both start at TourDetailsPages.default).
    val selectedTourDetailsPage = remember { mutableStateOf(TourDetailsPages.default) }
    val currentRoute = navController.currentBackStackEntryAsState().value?.destination?.route

    // The bar's height comes back as innerPadding, which the NavHost applies so page content is
    // not drawn under the bar.
    Scaffold(
        bottomBar = {
            BottomNavigation(
                contentColor = MaterialTheme.colors.onSurface
            ) {
                // values() yields the pages in declaration order, so the tabs appear in the order
                // the enum lists them.
                TourDetailsPages.values().forEach { item ->
                    BottomNavigationItem(
                        selected = (currentRoute ?: selectedTourDetailsPage.value.route) == item.route,
                        onClick = {
                            // One entry per tab above the first page, so repeated taps stack nothing.
                            navController.navigate(item.route) { popUpTo(TourDetailsPages.default.route); launchSingleTop = true }
                            selectedTourDetailsPage.value = item
                        },
                        icon = { Icon(painterResource(item.iconRes), contentDescription = "") },
                        label = {
                            Text(
                                text = item.label,
                                fontSize = 9.sp
                            )
                        },
                        alwaysShowLabel = true,
                        unselectedContentColor = Color.White,
                    )
                }
            }
        }) { innerPadding ->

        NavHost(
            navController = navController,
            startDestination = TourDetailsPages.default.route,
            modifier = Modifier.padding(innerPadding)
        ) {
            composable(TourDetailsPages.MyTour.route) {
                // tour is non-null here, so the mapper always returns params; the ?.let only
                // unwraps its nullable return type.
                mapStateToMyTourPageUIParams(tour)?.let {
                    MyTourPage(
                        uiParams = it,
                        onShowRoute = onShowRoute
                    )
                }
            }
            composable(TourDetailsPages.MyVehicle.route) {

            }
            composable(TourDetailsPages.NextStop.route) {

            }
        }
    }
}

/**
 * Returns null only for a null tour; otherwise every nullable part gets a fallback, e.g. a tour
 * without driver shows "Unbekannter Fahrer" and one without vehicle "Unbekanntes Fahrzeug".
 */
fun mapStateToMyTourPageUIParams(tour: Tour?): MyTourPageUIParams? {
    if (tour == null) return null

    val driverName = tour.driver?.fullname?: "Unbekannter Fahrer"
    // A null stop list becomes an empty list; each stop is compared against the tour's
    // nextTourStopId to flag the upcoming one.
    val tourstops = tour.tourstops?.map { item ->
        mapStateToMyTourStopUiParams(
            tourstop = item,
            nextStopId = tour.nextTourStopId,
        )
    }?: listOf<TourStopUIParam>()
    val licensePlate = tour.vehicle?.licensePlate ?: "Unbekanntes Fahrzeug"
    // The departure value is inserted through its string form, followed by " Uhr".
    val depatureTime = "${tour.depature} Uhr"

    return MyTourPageUIParams(
        driverName = driverName,
        depatureDatetime = depatureTime,
        vehicleInfo = licensePlate,
        tourStops = tourstops
    )
}

/**
 * Marks nextStop only when the stop id equals nextStopId, so at most the stops sharing that id are
 * flagged. A stop with no orderIdx, time or location yields position 0, "Zeit unbekannt", "Name
 * unbekannt" and a null address.
 */
fun mapStateToMyTourStopUiParams(tourstop: TourStop, nextStopId: String): TourStopUIParam {

    return TourStopUIParam(
        tourStopId = tourstop.id,
        tourStopPos = tourstop.orderIdx ?: 0,
        eta = tourstop.scheduledTime?.let { "${it.time} Uhr" } ?: "Zeit unbekannt",
        destinationName = tourstop.location?.name ?: "Name unbekannt",
        destinationAdress = tourstop.location?.address,
        finished = tourstop.allTransferFinished,
        nextStop = tourstop.id == nextStopId
    )
}

@Preview(showBackground = true)
@Composable
fun TourDetailsScreenPreview() {
    PreviewTheme {
        // An empty Tour, so the preview shows the placeholder values.
        TourDetailScreen(
            tour = Tour("", null, null, null, null, null, null, null),
            onShowRoute = {}
        )
    }
}
