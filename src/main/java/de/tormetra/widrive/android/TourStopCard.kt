/*
 * Renders one tour stop as a full-width card, built only from a TourStopCardUIParams. The card has
 * a left column with a status marker and a right column with the title, the location name and two
 * address lines. The activeStop and finished flags set both the card color and the marker. Only
 * the active stop shows a button, and that button calls the supplied onShowRoute callback.
 */
package de.tormetra.widrive.android

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * The card keeps no state of its own; everything comes from params. onShowRoute defaults to a
 * no-op, so callers without a route action need not pass one.
 */
@Composable
fun TourStopCard(
    params: TourStopCardUIParams,
    onShowRoute: () -> Unit = {}
) {
    // activeStop is checked before finished, so a stop flagged as both gets the primary color. A
    // stop that is neither active nor finished falls back to the background color.
    val backGroundColor = if(params.activeStop){
        MaterialTheme.colors.primary
    }else{
        if(params.finished){
            MaterialTheme.colors.secondary
        }else{
            MaterialTheme.colors.background
        }
    }

    Card(modifier = Modifier
        .padding(2.dp)
        .fillMaxWidth(),
        shape = MaterialTheme.shapes.medium,
        backgroundColor = backGroundColor,
        elevation = 10.dp) {
        // Min intrinsic height makes the row as tall as its tallest child's minimum height. That
        // lets the marker Box's fillMaxHeight match the text column instead of taking all the
        // available height.
        Row(modifier = Modifier.height(IntrinsicSize.Min)) {
            Box(modifier = Modifier
                .fillMaxHeight()
                .padding(horizontal = 4.dp)){
                // Here finished is checked first, the reverse of the color choice above, so a stop
                // that is both active and finished shows the done icon on a primary background.
                if(params.finished){
                    Icon(painter = painterResource(id = R.drawable.outline_done_24), contentDescription = "", modifier = Modifier.fillMaxHeight())
                }else if (params.activeStop){
                    Box(modifier = Modifier
                        .size(24.dp)
                        .border(2.dp, Color.Black, CircleShape)
                        .fillMaxHeight().align(Alignment.Center)){
                        // A 16dp filled dot centered in the 24dp ring leaves 4dp on each side. The
                        // ring's border takes 2dp of that, so a 2dp gap shows between the dot and
                        // the ring.
                        Box(modifier = Modifier
                            .size(16.dp)
                            .clip(CircleShape)
                            .background(Color.Black)
                            .fillMaxHeight().align(Alignment.Center))
                    }

                }else{
                    // A pending stop, neither finished nor active, gets only an outlined 24dp
                    // circle with no fill.
                    Box(modifier = Modifier
                        .size(24.dp)
                        .border(2.dp, Color.Black, CircleShape)
                        .align(Alignment.Center))
                    Box(modifier = Modifier
                        .size(24.dp)
                        .border(2.dp, Color.Black, CircleShape)
                        .align(Alignment.Center))
                }
            }
            Box(){
                Column(modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 4.dp)) {
                    Row(modifier = Modifier.fillMaxWidth()) {

                                Text(
                                    text = params.title,
                                    modifier = Modifier.fillMaxWidth(),
                                    style = MaterialTheme.typography.h6
                                )

                    }
                            Text(
                                text = params.locationName,
                                modifier = Modifier.fillMaxWidth()
                            )

                            // The parts are joined with a single space and no trimming, so an
                            // empty house number leaves a trailing space.
                            Text(
                                text = params.street + " " + params.housenumber,
                                modifier = Modifier.fillMaxWidth()
                            )
                            Text(
                                text = params.zipCode + " " + params.city,
                                modifier = Modifier.fillMaxWidth()
                            )
                            // The route button appears only on the active stop, and its click is
                            // passed straight to onShowRoute.
                            if(params.activeStop) {
                                Button(
                                    onClick = onShowRoute,
                                    colors = ButtonDefaults.buttonColors(
                                        backgroundColor = MaterialTheme.colors.onSurface
                                    ),
                                    content = `ComposableSingletons$TourStopCardKt`.lambda_1
                                )
                            }}
                        }
                    }
                }
}
