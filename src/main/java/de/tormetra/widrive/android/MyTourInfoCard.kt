/*
 * Shows one tour as a Material card that calls onTourSelected when tapped and picks its background
 * from the highlight flag. A column stacks three icon-and-text rows: driver, departure time and
 * vehicle.
 */
package de.tormetra.widrive.android

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun MyTourInfoCard (uiParams: MyTourInfoCardUIParams, onTourSelected: () -> Unit) {
    val modifier = Modifier
        .padding(4.dp)
        .fillMaxWidth()
        .clickable(onClick = onTourSelected)
    val shape = MaterialTheme.shapes.medium
    // Highlighted cards take the theme's onSurface colour, and all others take the plain
    // background colour.
    val backgroundColor : Color = if (uiParams.highlightCard) {
                                MaterialTheme.colors.onSurface
                            } else {
                                MaterialTheme.colors.background
                            }
    Card(
        modifier = modifier,
        shape = shape,
        backgroundColor = backgroundColor,
        elevation = 10.dp
    ) {
        Column {
            TourDetailsBoxRow(R.drawable.outline_person_24, uiParams.driverName)
            TourDetailsBoxRow(R.drawable.outline_start_24, uiParams.depatureDatetime)
            TourDetailsBoxRow(R.drawable.outline_airport_shuttle_24, uiParams.vehicleInfo)
        }
    }
}
