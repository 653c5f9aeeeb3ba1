/*
 * Shows a vehicle's current load as a scrollable list under the heading "Aktuelle Beladung".
 * MyVehiclePage hands each entry of uiParams.loadingList to LoadingItem. When the page-level
 * showPackColors is false, it clears that flag on the entry first, so the page can switch the
 * colour bars off for every row. LoadingItem draws either two stacked colour bars or a blank
 * spacer, then the item's text and value.
 */
package de.tormetra.widrive.android

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Preview(name = "MyVehiclePage", showBackground = true, showSystemUi = false)
@Composable
fun MyVehiclePagePreview() {
    AppTheme {

    }
}

@Composable
fun MyVehiclePage(uiParams: MyVehiclePageUIParams) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopCenter
    ) {

        Column(modifier = Modifier
            .fillMaxWidth()
        ) {
            CenteredH6Text("Aktuelle Beladung")

            LazyColumn() {
                // The copy changes only the flag on a new instance, so an item's own
                // showPackColors counts only while the page flag is true; false on either side
                // hides the bars.
                items(uiParams.loadingList) { item ->
                    LoadingItem(if (uiParams.showPackColors) item else item.copy(showPackColors = false))
                }
            }
        }

    }
}

@Composable
fun LoadingItem(item: LoadingItemUIParams) {
    Column(modifier = Modifier.fillMaxWidth()) {

        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top
        ) {
            // The lid bar (16x4dp) sits above the pack bar (16x8dp); both are 16dp wide like the
            // 16dp placeholder below, so the texts start at the same x either way.
            if(item.showPackColors) {
                Column(modifier = Modifier
                    .fillMaxHeight()
                    .padding(top = 5.dp)) {
                    Box(modifier = Modifier
                        .background(item.packingLidColor)
                        .size(16.dp, 4.dp))
                    Box(modifier = Modifier
                        .background(item.packColor)
                        .size(16.dp, 8.dp))
                }
            } else {
                Box(modifier = Modifier
                    .fillMaxHeight()
                    .size(16.dp))
            }

            // SpaceBetween keeps itemText at the left and pushes loaditemValue to the right edge
            // of the remaining width.
            Row(modifier = Modifier
                .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Text(item.itemText)
                Text(item.loaditemValue)
            }
        }
    }
}
