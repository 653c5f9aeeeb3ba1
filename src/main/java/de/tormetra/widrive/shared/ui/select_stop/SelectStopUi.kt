package de.tormetra.widrive.shared.ui.select_stop

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import de.tormetra.widrive.app.model.TourStopAttentionWarning
import de.tormetra.widrive.app.model.TourStopSelectionWarning
import de.tormetra.widrive.shared.ui.OpenTourStopWarningDialog
import de.tormetra.widrive.shared.ui.resources.Res
import de.tormetra.widrive.shared.ui.resources.open_previous_stop_message
import de.tormetra.widrive.shared.ui.resources.open_previous_stop_message_multiple
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.stringResource

/**
 * Entry point for one tour's stop list. The pending dialog warnings live here so the stateless
 * overload below only renders them.
 */
@Composable
fun SelectStopUi(tourId: String, contentPadding: PaddingValues) {
    val selectStopUiInteraction = rememberSelectStopUiInteraction(tourId)
    val param by selectStopUiInteraction.param

    val coroutineScope = rememberCoroutineScope()
    // Keyed on tourId so a pending warning is dropped when another tour is shown.
    var pendingStopSelectionWarning by remember(tourId) {
        mutableStateOf<TourStopSelectionWarning?>(null)
    }
    var pendingEndTourWarning by remember(tourId) { mutableStateOf<TourStopAttentionWarning?>(null) }

    // Keyed on Unit, so notes load once on first composition and not again when tourId changes.
    LaunchedEffect(Unit) {
        selectStopUiInteraction.loadDeliveryUserNotes()
    }

    // Nothing is shown until the param has been loaded.
    val currentParam = param ?: return

    SelectStopUi(
        param = currentParam,
        onEndTourRequested = {
            coroutineScope.launch {
                // A null result leaves no dialog. A non-null warning opens the confirmation dialog
                // below.
                pendingEndTourWarning = selectStopUiInteraction.endTour()
            }
        },
        onStopSelectionWarning = { pendingStopSelectionWarning = it },

        pendingStopSelectionWarning = pendingStopSelectionWarning,
        onPendingStopSelectionWarningChange = { pendingStopSelectionWarning = it },
        onContinueAfterStopSelectionWarning = { selectedStopId ->
            coroutineScope.launch {
                selectStopUiInteraction.continueToStopAfterWarning(selectedStopId)
                // Cleared only after the suspend call returns, so the dialog stays visible
                // meanwhile.
                pendingStopSelectionWarning = null
            }
        },
        onOpenPreviousStopFromWarning = { previousStopId ->
            coroutineScope.launch {
                selectStopUiInteraction.navigateToOpenTourStop(previousStopId)
                pendingStopSelectionWarning = null
            }
        },

        contentPadding = contentPadding,
    )

    pendingEndTourWarning?.let { warning ->
        OpenTourStopWarningDialog(
            warning,
            {
                coroutineScope.launch {
                    // Launched without waiting. The dialog is cleared at once, before ending the
                    // tour completes.
                    selectStopUiInteraction.continueToEndTour()
                }
                pendingEndTourWarning = null
            },
            { pendingEndTourWarning = null },
        )
    }
}

@Composable
private fun SelectStopUi(
    param: SelectStopUiParam,
    onEndTourRequested: () -> Unit,
    onStopSelectionWarning: (TourStopSelectionWarning) -> Unit,

    pendingStopSelectionWarning: TourStopSelectionWarning?,
    onPendingStopSelectionWarningChange: (TourStopSelectionWarning?) -> Unit,
    onContinueAfterStopSelectionWarning: (String) -> Unit,
    onOpenPreviousStopFromWarning: (String) -> Unit,

    contentPadding: PaddingValues,
) {
    val scrollState = rememberScrollState()

    Box(
        contentAlignment = Alignment.TopStart,
    ) {
        // Padding is applied after verticalScroll, so the content padding scrolls with the list.
        Column(
            Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .padding(contentPadding),
            Arrangement.Top,
            Alignment.Start
        ) {
            param.stopIds.forEach { stopId ->
                StopListEntryUi(stopId, onStopSelectionWarning)
            }
        }

        // Drawn after the Column inside the Box, so it overlays the top of the list.
        if (param.loadingIndicatorVisible) LinearProgressIndicator(modifier = Modifier.fillMaxWidth())

        // Set anew whenever the tour becomes finished or active (or stops being so); a dismissal
        // holds until then.
        val showEndTourDialog = remember(param.isTourFinished, param.isTourActive) { mutableStateOf(param.isTourFinished && param.isTourActive) }
        AnimatedVisibility(
            visible = showEndTourDialog.value,
        ) {
            AlertDialog(
                onDismissRequest = { showEndTourDialog.value = false },
                confirmButton = {
                    TextButton(
                        onClick = {
                            onEndTourRequested()
                            showEndTourDialog.value = false
                        },
                        content = ComposableSingletonsSelectStopUi.endTourDialogPosBtn,
                    )
                },
                dismissButton = {
                    TextButton(
                        onClick = { showEndTourDialog.value = false },
                        content = ComposableSingletonsSelectStopUi.endTourDialogNegBtn,
                    )
                },
                title = ComposableSingletonsSelectStopUi.endTourDialogTitle,
                text = ComposableSingletonsSelectStopUi.endTourDialogText,
            )
        }

        pendingStopSelectionWarning?.let { warning ->
            val text = if (warning.previousOpenStopIds.size == 1) {
                stringResource(Res.string.open_previous_stop_message)
            } else {
                stringResource(Res.string.open_previous_stop_message_multiple)
            }
            AlertDialog(
                onDismissRequest = { onPendingStopSelectionWarningChange(null) },
                confirmButton = {
                    TextButton(onClick = { onContinueAfterStopSelectionWarning(warning.selectedStopId) },
                        content = ComposableSingletonsSelectStopUi.continueAnywayBtn)
                },
                dismissButton = {
                    TextButton(onClick = { onOpenPreviousStopFromWarning(warning.firstPreviousOpenStopId) },
                        content = ComposableSingletonsSelectStopUi.goToOpenStopBtn)
                },
                title = ComposableSingletonsSelectStopUi.openPreviousStopTitle,
                text = { Text(text) },
            )
        }
    }
}
