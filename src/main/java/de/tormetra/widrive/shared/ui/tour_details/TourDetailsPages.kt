/*
 * Holds the tour details pages, each pairing a composable icon with a label, and names one default
 * page.
 */
package de.tormetra.widrive.shared.ui.tour_details

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Route
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

enum class TourDetailsPages(val icon : @Composable () -> Unit, val label: String) {
   SelectStop(icon =  { Icon(Icons.Default.Route, contentDescription = "Stationen") }, label = "Stationen");

    companion object {
       /**
        * SelectStop is the only page, so it is the default.
        */
       val default = SelectStop
    }
}
