/*
 * Renders the tour list for one date from the interaction's param state and draws nothing until
 * that state holds a value. Load failures reach the screen through errorState, which is handed to
 * the interaction; a keyed effect turns each new error object into a snackbar. Button clicks
 * launch the interaction's suspend functions in the composition's coroutine scope, so their
 * results come back only through paramState. The date dialog is driven by a local flag that the
 * date button sets and that a pick or a dismiss clears.
 */
package de.tormetra.widrive.shared.ui.select_tour

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import de.tormetra.widrive.app.DatetimeUtils
import de.tormetra.widrive.app.interact.LoadTours
import de.tormetra.widrive.shared.ui.resources.Res
import de.tormetra.widrive.shared.ui.resources.available_tours
import de.tormetra.widrive.shared.ui.resources.info_no_tours_detail_with_date
import de.tormetra.widrive.shared.ui.resources.info_no_tours_title
import de.tormetra.widrive.shared.ui.resources.outline_calendar_month_24
import de.tormetra.widrive.shared.ui.resources.tours_fetch_error
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

/**
 * The driver's tour list for the selected date, with date picker, refresh, the unsynced-stops
 * warning and the way to the profile.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SelectTourUi() {
    // The error held at first stands for "no error yet"; every load failure replaces it.
    val noError = remember { LoadTours.LoadToursError.GenericFailure("") }
    // Given to rememberSelectTourUiInteraction, so failures it writes here restart the snackbar
    // effect below.
    val errorState = remember { mutableStateOf<LoadTours.LoadToursError>(noError) }
    val interaction = rememberSelectTourUiInteraction(errorState)
    val paramState = interaction.param
    // Coroutines launched from clicks run in this scope and are cancelled when the screen leaves
    // the composition.
    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    val showDatePicker = remember { mutableStateOf(false) }

    // Loads the list for the selected date (today while there is none) when the screen opens.
    LaunchedEffect(interaction) {
        // Keyed on the interaction, so this runs once per interaction instance and not on each
        // recomposition.
        refreshTourListForSelection(interaction, paramState)
    }

    // Resolved during composition because stringResource is composable and cannot be called inside
    // showSnackbar's coroutine.
    val fetchErrorText = stringResource(Res.string.tours_fetch_error)
    // Each new error object restarts this effect and cancels a snackbar that is still waiting to
    // be dismissed; setting the same instance again does not restart it.
    LaunchedEffect(errorState.value) {
        // Identity comparison, so only the remembered instance means "no error"; any other
        // failure, even one equal in content, shows the message.
        if (errorState.value !== noError) {
            snackbarHostState.showSnackbar(fetchErrorText)
        }
    }

    // The early return also skips the date dialog, so nothing is shown until the first param
    // arrives.
    val param = paramState.value ?: return
    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = { Text(stringResource(Res.string.available_tours)) },
                actions = {
                    if (param.syncWarningBadgeCount > 0) {
                        // The badge appears only for a positive count, so zero or a negative count
                        // hides it.
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            warningIcon()
                            Text(param.syncWarningBadgeCount.toString(), color = MaterialTheme.colorScheme.error)
                        }
                    }
                    IconButton(onClick = { scope.launch { navigateToProfile(interaction) } }) {
                        // A 32 dp circle in the primary container colour that shows the initials
                        // from param.
                        Box(
                            modifier = Modifier
                                .size(32.dp)
                                .clip(CircleShape)
                                .background(MaterialTheme.colorScheme.primaryContainer),
                            contentAlignment = Alignment.Center,
                        ) {
                            Text(param.userInitials, color = MaterialTheme.colorScheme.onPrimaryContainer)
                        }
                    }
                },
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
    ) { padding ->
        Column(modifier = Modifier.padding(padding)) {
            // SpaceBetween puts the date button at the start and the refresh button at the end.
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 4.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                OutlinedButton(onClick = { showDatePicker.value = true }) {
                    Icon(painterResource(Res.drawable.outline_calendar_month_24), contentDescription = null)
                    Text(DatetimeUtils().getFormattedDate(param.selectedDate), modifier = Modifier.padding(start = 8.dp))
                }
                TextButton(
                    onClick = { scope.launch { refreshSelectedTourList(interaction, paramState) } },
                    content = SelectTourUiLambdas.refreshButtonText,
                )
            }
            // The bar replaces the empty message while loading, so the message appears only for a
            // finished load with no tours.
            if (param.tourListLoading) {
                LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
            } else if (param.tourIds.isEmpty()) {
                Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    Text(stringResource(Res.string.info_no_tours_title), style = MaterialTheme.typography.titleMedium)
                    Text(
                        stringResource(
                            Res.string.info_no_tours_detail_with_date,
                            DatetimeUtils().getFormattedDate(param.selectedDate),
                        )
                    )
                }
            }
            // The list sits outside the if/else, so entries already in tourIds stay visible under
            // the progress bar. Lazy keys must be unique, so tourIds must not repeat an id.
            LazyColumn {
                items(param.tourIds, key = { it }) { tourId ->
                    TourListEntryUi(tourId)
                }
            }
        }
    }

    // Closes the dialog before the date change is launched, so the picker does not stay open while
    // the new list loads.
    if (showDatePicker.value) {
        DatePickerDialog(
            selectedDate = param.selectedDate,
            onDateSelected = { date ->
                showDatePicker.value = false
                scope.launch { changeTourDate(interaction, date) }
            },
            onDismiss = { showDatePicker.value = false },
        )
    }
}
