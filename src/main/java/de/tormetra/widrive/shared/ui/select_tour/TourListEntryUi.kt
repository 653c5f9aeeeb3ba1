/*
 * Renders one row of a tour selection list from the state that a per-tour interaction object
 * exposes. The public composable takes only a tour id and reads the interaction's observable
 * param. It draws nothing while that param is null. Its click callback launches showDetails in a
 * coroutine scope tied to the composition. The private overload maps the param onto ListEntry
 * slots, and SupportingContent adds the start and vehicle rows, status chips and a finished
 * marker.
 */
package de.tormetra.widrive.shared.ui.select_tour

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp

import de.tormetra.widrive.shared.design.components.ListEntry
import de.tormetra.widrive.shared.design.components.ListEntryNumber
import de.tormetra.widrive.shared.ui.resources.Res
import de.tormetra.widrive.shared.ui.resources.ic_check_circle_24
import de.tormetra.widrive.shared.ui.resources.ic_history_24
import de.tormetra.widrive.shared.ui.resources.ic_keyboard_arrow_right_24
import de.tormetra.widrive.shared.ui.resources.ic_schedule_24
import de.tormetra.widrive.shared.ui.resources.tour_in_future_hint
import de.tormetra.widrive.shared.ui.resources.tour_in_past_hint
import de.tormetra.widrive.shared.ui.resources.tour_no_driver_assigned
import de.tormetra.widrive.shared.ui.resources.tour_no_vehicle_assigned
import de.tormetra.widrive.shared.ui.resources.tour_open_stops_with_completed_transfers
import de.tormetra.widrive.shared.ui.resources.tour_start
import de.tormetra.widrive.shared.ui.resources.tour_vehicle

import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

@Composable
fun TourListEntryUi(
    tourId: String
) {

    val interaction = rememberTourListEntryUiInteraction(tourId)
    // Reading through the delegate subscribes this composable to the state, so a change from null
    // to a value, or any later update, recomposes the row.
    val entryUiParam by interaction.param

    // Coroutines launched from this scope are cancelled when the entry leaves the composition.
    val scope = rememberCoroutineScope()
    // While param is null the whole entry is skipped.
    entryUiParam?.let { theParam ->
        TourListEntryUi(
            param = theParam,
            onClicked = remember(scope, interaction) {
                {
                    // The surrounding remember, keyed on scope and interaction, keeps the same
                    // lambda across recompositions. Each click still launches its own coroutine.
                    scope.launch {
                        interaction.showDetails()
                    }
                }
            }
        )
    }
}

@Composable
private fun TourListEntryUi(
    param: TourListEntryUiParam,
    onClicked: () -> Unit
) {

    ListEntry(
        headlineContent = {
            val driverName = param.driverName.ifBlank {
                // ifBlank also treats whitespace-only names as missing, so " " shows the
                // placeholder text.
                stringResource(Res.string.tour_no_driver_assigned)
            }
            Text(
                driverName,
                fontStyle = if (param.driverName.isBlank()) {
                    // The check uses param.driverName rather than driverName, because after
                    // substitution the blank case could no longer be detected. Only the
                    // placeholder is italic.
                    FontStyle.Italic
                } else {
                    // A null style leaves the inherited font style in place.
                    null
                }
            )
        },
        overlineContent = {
            Text(param.stopsText)
        },
        supportingContent = { SupportingContent(param) },
        leadingContent = {
            ListEntryNumber(param.tourNumber)
        },
        trailingContent = {
            if (!param.disabled) {
                // Only enabled rows get the chevron. onClick is passed to ListEntry either way,
                // together with the disabled flag.
                Icon(
                    painterResource(Res.drawable.ic_keyboard_arrow_right_24),
                    contentDescription = null
                )
            }
        },
        onClick = onClicked,
        highlighted = param.highlighted,
        elevated = param.elevated,
        disabled = param.disabled
    )
}

@Composable
private fun SupportingContent(param: TourListEntryUiParam) {
    // with brings the param's fields, such as departureText and isPast, into scope unqualified.
    with(param) {
        val startLabel = stringResource(Res.string.tour_start)
        val vehicleLabel = stringResource(Res.string.tour_vehicle)

        Column {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The label takes 30% of the available width, and the value gets the rest, so both
                // rows line up. In a 300dp row the label column is 90dp.
                Text("$startLabel:", modifier = Modifier.fillMaxWidth(0.3f))
                Text(departureText)
            }
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text("$vehicleLabel:", modifier = Modifier.fillMaxWidth(0.3f))
                val entryVehicleText = vehicleText.ifBlank {
                    stringResource(Res.string.tour_no_vehicle_assigned)
                }
                Text(entryVehicleText)
            }
            // This chip appears only for tours not from today. isPast then chooses between the
            // past and future text and icon.
            if (!isTourFromToday) {
                // The empty onClick makes the chip purely informational.
                AssistChip(
                    onClick = { },
                    label = {
                        val labelTextId = if (isPast) {
                            Res.string.tour_in_past_hint
                        } else {
                            Res.string.tour_in_future_hint
                        }
                        Text(stringResource(labelTextId))
                    },
                    leadingIcon = {
                        val painter = if (isPast) {
                            painterResource(Res.drawable.ic_history_24)
                        } else {
                            painterResource(Res.drawable.ic_schedule_24)
                        }
                        Icon(painter, contentDescription = null)
                    }
                )
            }
            // A count of zero or less hides the chip. Otherwise the count fills the resource's
            // format argument, so 3 yields that text with 3 inserted.
            if (openStopsWithCompletedTransfersCount > 0) {
                AssistChip(
                    onClick = { },
                    label = {
                        Text(
                            stringResource(
                                Res.string.tour_open_stops_with_completed_transfers,
                                openStopsWithCompletedTransfersCount
                            )
                        )
                    },
                    leadingIcon = {
                        Icon(painterResource(Res.drawable.ic_check_circle_24), contentDescription = null)
                    }
                )
            }

            // The marker row is spaced 8dp below the chips, with 4dp between text and icon. Unlike
            // the other icons here, this one has a content description, so accessibility services
            // announce it.
            if (isTourFinished) {
                Row(
                    modifier = Modifier.padding(top = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        "Abgeschlossen",
                        style = MaterialTheme.typography.bodyLarge
                    )
                    Icon(painterResource(Res.drawable.ic_check_circle_24), "finished")
                }
            }
        }
    }
}
