/*
 * Shows a heading above a lazily composed column with one card per tour stop, built from that
 * stop's fields. Tapping a card passes the stop's id to onShowRoute, so the caller decides what
 * happens next.
 */
package de.tormetra.widrive.android

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable

@Composable
fun TourStopList(tourStopList: List<TourStopUIParam>, onShowRoute: (String) -> Unit) {
    CenteredH6Text(text = "Stationen")
    LazyColumn {
        // A missing destinationAdress turns street, housenumber, zipCode and city into empty
        // strings, while finished and nextStop go unchanged to the card.
        items(tourStopList) { tourStop ->
           TourStopCard(
               TourStopCardUIParams(
                   title = "${tourStop.tourStopPos}. Station ${tourStop.eta}",
                   locationName = tourStop.destinationName,
                   street = tourStop.destinationAdress?.street ?: "",
                   housenumber = tourStop.destinationAdress?.housenumber ?: "",
                   zipCode = tourStop.destinationAdress?.zipCode ?: "",
                   city = tourStop.destinationAdress?.city ?: "",
                   finished = tourStop.finished,
                   activeStop = tourStop.nextStop
           )) {
           onShowRoute(tourStop.tourStopId)
           }
        }
    }
}
