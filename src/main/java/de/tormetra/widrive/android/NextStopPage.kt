/*
 * Renders, with Jetpack Compose, a page showing the next tour stop followed by a scrollable list
 * of that stop's actions. NextStopPage reads one NextStopPageUIParams, passes nextTourStop to
 * TourStopCard, and emits one TourStopActionCard per entry of tourStopActions, in list order. Each
 * action card takes its color and status line from its done flag. No state is held here, so the
 * output depends only on the params passed in.
 */
package de.tormetra.widrive.android

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * Sample data (the declared singleton lambda) shows one stop and three actions, with only the
 * first action marked done.
 */
@Preview
@Composable
fun NextStopPagePreview() {
    AppTheme(content = `ComposableSingletons$NextStopPageKt`.lambda_1)
}

@Composable
fun NextStopPage(uiParams: NextStopPageUIParams) {

    // The full-screen Box pins the column to the top center, so short content stays at the top
    // instead of being centered vertically.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopCenter
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The stop card comes first, above the "Aktionen" heading and the action list.
            TourStopCard(uiParams.nextTourStop)

            Text(
                text = "Aktionen",
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h6
            )

            // actions
            LazyColumn {
                // LazyColumn composes only the visible items, so a long action list scrolls within
                // the space left below the stop card and the heading.
                items(uiParams.tourStopActions) {
                    TourStopActionCard(it)
                }
            }
        }
    }
}

@Composable
fun TourStopActionCard(
    uiParams: TourStopActionCardUIParams
) {
    // The bottom padding is left out, so stacked cards are separated by a single 4 dp top gap each
    // rather than a doubled gap.
    val modifier = Modifier
        .padding(start = 4.dp, top = 4.dp, end = 4.dp)
        .fillMaxWidth()
        .clickable { }

    // A done action gets the platform's holo green, and an open one gets holo orange.
    val backgroundColor =
        if (uiParams.done) colorResource(android.R.color.holo_green_light)
        else colorResource(android.R.color.holo_orange_light)

    Card(
        modifier = modifier,
        shape = MaterialTheme.shapes.medium,
        backgroundColor = backgroundColor,
        elevation = 10.dp,
    ) {
        // IntrinsicSize.Min gives the row a definite height equal to its tallest child's minimum
        // intrinsic height. The fillMaxHeight children (the info box and the chevron) then stretch
        // to that height, even though the list gives no vertical bound.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // With SpaceBetween, this info block sits at the start of the row and the chevron sits
            // at the end.
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier
                    .fillMaxHeight()
                    .width(IntrinsicSize.Max)
            ) {
                // infos
                Column(
                    modifier = Modifier
                        .width(IntrinsicSize.Max)
                        .fillMaxHeight()
                        .padding(4.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // title
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            text = uiParams.title,
                            style = MaterialTheme.typography.h5
                        )
                    }
                    // status
                    if (uiParams.done) Text("Status: erledigt") else Text("Status: offen")
                }
            }

            // The chevron stretches to the row height that the intrinsic measurement sets.
            Icon(
                painter = painterResource(id = R.drawable.outline_chevron_right_24),
                "",
                modifier = Modifier
                    .fillMaxHeight(),
            )
        }
    }
}
