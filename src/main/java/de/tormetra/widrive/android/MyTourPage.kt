/*
 * Jetpack Compose screen for one tour, showing a tour info card above a list of the tour's stops
 * inside a full-size box aligned to the top centre. Data comes in as a single MyTourPageUIParams,
 * and the String the stop list reports is passed unchanged to the caller's onShowRoute. The
 * preview renders the page with mock params. TourDetailsBoxRow pairs a black-tinted icon with
 * black text.
 */
package de.tormetra.widrive.android

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/**
 * Renders the page with mock params inside PreviewTheme, and route requests are ignored.
 */
@Composable
fun MyTourPagePreview() {
    PreviewTheme {
        MyTourPage(uiParams = mockFetchMyTourPageUIParams(), onShowRoute = { })
    }
}

@Composable
fun MyTourPage(uiParams: MyTourPageUIParams, onShowRoute: (String) -> Unit) {

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopCenter
    ) {
        // The card is built with highlightCard false and a no-op onTourSelected, so tapping it
        // does nothing on this page.
        Column(
            modifier = Modifier.fillMaxWidth(),
            Arrangement.Top,
            Alignment.Start
        ) {

            // my tour details
            MyTourInfoCard(
                uiParams = MyTourInfoCardUIParams(
                    highlightCard = false,
                    driverName = uiParams.driverName,
                    depatureDatetime = uiParams.depatureDatetime,
                    vehicleInfo = uiParams.vehicleInfo
                ),
                onTourSelected = { })

            // tour stop list
            TourStopList(tourStopList = uiParams.tourStops, { onShowRoute(it) })
        }

    }
}

@Composable
fun TourDetailsBoxRow(
    @DrawableRes iconRes: Int,
    text: String
) {
    // IntrinsicSize.Min caps the row at its children's minimum intrinsic height, so the text's
    // fillMaxSize below has a bounded height to fill.
    Row(
        modifier = Modifier.height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The tint recolours the whole drawable black, and the padding adds 4dp on each side.
        Icon(painterResource(id = iconRes),
            contentDescription = "",
            Modifier.padding(horizontal = 4.dp),
            tint = Color.Black
        )

        // fillMaxSize takes the width left after the icon and the row's intrinsic height.
        Text(text = text,
            modifier = Modifier.fillMaxSize(),
            style = TextStyle(
                color = colorResource(id = android.R.color.black)
            )
        )
    }
}
