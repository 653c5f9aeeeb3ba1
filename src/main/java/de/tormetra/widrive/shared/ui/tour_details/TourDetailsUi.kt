/*
 * Renders the tour details screen for one tour. A public stateful entry gets a per-tour
 * interaction object, waits until its param state is non-null, and passes that param to a private
 * stateless layout. Each user callback becomes a coroutine launched on a composition-scoped scope.
 * Two nullable warning states, keyed to the tour id, drive confirmation dialogs for ending the
 * tour and for leaving it. The layout combines a top bar, an error snackbar, start and end
 * floating buttons, the stop list page, and a sync button that shows either a rotation or an
 * unsynced-items dialog.
 */
package de.tormetra.widrive.shared.ui.tour_details

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.FabPosition
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.ShapeDefaults
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import de.tormetra.widrive.app.model.TourStopAttentionWarning
import de.tormetra.widrive.shared.design.components.UnsyncedItemsDialog
import de.tormetra.widrive.shared.design.utils.LazyListUtils
import de.tormetra.widrive.shared.ui.OpenTourStopWarningDialog
import de.tormetra.widrive.shared.ui.PlatformBackHandler
import de.tormetra.widrive.shared.ui.appErrorMessage
import de.tormetra.widrive.shared.ui.resources.Res
import de.tormetra.widrive.shared.ui.resources.chevron_left
import de.tormetra.widrive.shared.ui.resources.end_tour_cta
import de.tormetra.widrive.shared.ui.resources.ic_sync
import de.tormetra.widrive.shared.ui.resources.id_card_lanyard
import de.tormetra.widrive.shared.ui.resources.route_off
import de.tormetra.widrive.shared.ui.resources.tour_cta
import de.tormetra.widrive.shared.ui.resources.tour_details_heading
import de.tormetra.widrive.shared.ui.resources.warehouse
import de.tormetra.widrive.shared.ui.select_stop.SelectStopUi
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

@Composable
fun TourDetailsUi(tourId: String) {
    val interaction = rememberTourDetailsUiInteraction(tourId)
    val param = interaction.param
    val scope = rememberCoroutineScope()

    // Keyed on tourId, so both warnings reset to null when another tour is shown. A null value
    // means no dialog is displayed.
    val openTourWarning = remember(tourId) { mutableStateOf<TourStopAttentionWarning?>(null) }
    val openSyncAttentionWarning = remember(tourId) { mutableStateOf<TourStopAttentionWarning?>(null) }

    // System back is intercepted only while abortTourVisible is true; a null param counts as
    // false. The leave request gets the sync warning state, so it can raise the dialog below
    // instead of leaving directly.
    PlatformBackHandler(param.value?.abortTourVisible == true) {
        scope.launch { tourDetailsUiOnTourLeaveRequested(interaction, openSyncAttentionWarning) }
    }

    // Nothing below renders while param is null, not even the dialogs. The back handler above is
    // registered before this return, with its enabled flag false.
    val forwardedParam = param.value ?: return
    TourDetailsUi(
        param = forwardedParam,
        onNavigateBackRequested = { scope.launch { interaction.navigateBack() } },
        onStartTourRequested = { scope.launch { interaction.startTour() } },
        onEndTourRequested = { scope.launch { tourDetailsUiEndTour(interaction, openTourWarning) } },
        onManualSync = { scope.launch { interaction.manualSync() } },
        onShowCarStockClicked = { scope.launch { interaction.navigateToCarStock() } },
    )

    // The warning is cleared right after the confirm coroutine is launched. The dialog closes
    // without waiting for continueToEndTour to finish.
    openTourWarning.value?.let { item ->
        OpenTourStopWarningDialog(
            warning = item,
            onConfirm = {
                scope.launch { interaction.continueToEndTour() }
                openTourWarning.value = null
            },
            onDismiss = { openTourWarning.value = null },
        )
    }

    // Confirming this warning navigates back. As with the end-tour dialog, the warning is cleared
    // without waiting for navigation to finish.
    openSyncAttentionWarning.value?.let { item ->
        OpenTourStopWarningDialog(
            warning = item,
            onConfirm = {
                scope.launch { interaction.navigateBack() }
                openSyncAttentionWarning.value = null
            },
            onDismiss = { openSyncAttentionWarning.value = null },
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun TourDetailsUi(
    param: TourDetailsUiParam,
    onNavigateBackRequested: () -> Unit,
    onStartTourRequested: () -> Unit,
    onEndTourRequested: () -> Unit,
    onManualSync: () -> Unit,
    onShowCarStockClicked: () -> Unit,
) {
    // Plain remember without a key: the page selection survives recompositions with new params but
    // is lost when the screen leaves composition.
    val selectedMenu = remember { mutableStateOf(TourDetailsPages.default) }
    val selectedOrder = remember { mutableStateOf(TourStopListOrder.Default) }
    val lazyListState = rememberLazyListState()
    val snackbarHostState = remember { SnackbarHostState() }

    val fabPosition = FabPosition.End

    // Read with peekContent on every composition so the message text is ready without consuming
    // the event.
    val errorText = param.error?.peekContent()?.let { appErrorMessage(it) }
    // Restarts only when the error object changes. The snackbar appears only if
    // getContentIfNotHandled yields content. showSnackbar suspends until the snackbar is dismissed
    // or times out.
    LaunchedEffect(param.error) {
        param.error?.getContentIfNotHandled()?.let {
            if (errorText != null) {
                snackbarHostState.showSnackbar(errorText)
            }
        }
    }

    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = {
                    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                        Text(stringResource(Res.string.tour_details_heading))
                        // Leading space separates the number from the heading, for example a
                        // heading followed by " 42".
                        Text(" ${param.tourNumber}")
                    }
                },
                navigationIcon = {
                    if (!param.abortTourVisible) {
                        IconButton(
                            onClick = onNavigateBackRequested
                        ) {
                            Icon(
                                painter = painterResource(Res.drawable.chevron_left),
                                contentDescription = "back",
                            )
                        }
                    } else {
                        IconButton(onClick = onShowCarStockClicked) {
                            Icon(
                                painter = painterResource(Res.drawable.warehouse),
                                contentDescription = "car stock",
                            )
                        }
                    }
                },
                actions = {
                    AnimatedSyncButton(onManualSync, param)
                }
            )
        },
        snackbarHost = {
            SnackbarHost(hostState = snackbarHostState) { data ->
                Snackbar(
                    containerColor = MaterialTheme.colorScheme.error,
                    contentColor = MaterialTheme.colorScheme.onError,
                    shape = ShapeDefaults.ExtraSmall,
                    actionContentColor = MaterialTheme.colorScheme.primary,
                )
                {
                    Text(data.visuals.message)
                }
            }
        },
        floatingActionButton = {
            if (param.ctaVisible) {
                // A tap is ignored while ctaEnabled is false, but the button stays visible. Its
                // label collapses or expands according to isScrollingUp on lazyListState.
                AnimatedVisibility(visible = param.ctaVisible) {
                    ExtendedFloatingActionButton(
                        text = { Text(stringResource(Res.string.tour_cta)) },
                        icon = { Icon(painter = painterResource(Res.drawable.id_card_lanyard), contentDescription = null) },
                        onClick = {
                            if (param.ctaEnabled) onStartTourRequested()
                        },
                        expanded = with(LazyListUtils) { lazyListState.isScrollingUp() },
                    )
                }
            }

            if (param.abortTourVisible) {
                // Both floating buttons render together if ctaVisible and abortTourVisible are
                // both true.
                AnimatedVisibility(visible = param.abortTourVisible) {
                    ExtendedFloatingActionButton(
                        text = { Text(stringResource(Res.string.end_tour_cta)) },
                        icon = { Icon(painter = painterResource(Res.drawable.route_off), contentDescription = "abort tour") },
                        onClick = {
                            onEndTourRequested()
                        },
                        expanded = with(LazyListUtils) { lazyListState.isScrollingUp() },
                        containerColor = Color.Red,
                    )
                }
            }
        },
        floatingActionButtonPosition = fabPosition,
    ) { innerPadding ->
        Box(modifier = Modifier.padding(innerPadding), contentAlignment = Alignment.TopStart) {
            // Crossfade animates between page values. SelectStop is the only page handled here.
            Crossfade(targetState = selectedMenu.value) { target ->
                when (target) {
                    TourDetailsPages.SelectStop -> {
                        // The 64dp bottom padding is added only while the end-tour button is
                        // shown, so that button does not cover the last stops.
                        SelectStopUi(
                            param.tourId,
                            contentPadding = PaddingValues(bottom = if (param.abortTourVisible) 64.dp else 0.dp)
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun AnimatedSyncButton(onManualSync: () -> Unit, param: TourDetailsUiParam) {
    val showSyncAnimation = remember { mutableStateOf(false) }
    val showUnsyncedItemsAlert = remember { mutableStateOf(false) }

    // Rotation in degrees, kept across recompositions so the icon's angle persists between frames.
    val rotation = remember { Animatable(0f) }
    // Keyed on the flag. Setting it to true starts one linear 2000 ms turn from 0 to -360 degrees,
    // one full counterclockwise spin. Resetting the flag to false at the end re-arms it. A click
    // during the spin sets true again, which is no state change, so the running spin is not
    // restarted.
    LaunchedEffect(showSyncAnimation.value) {
        if (!showSyncAnimation.value) return@LaunchedEffect

        rotation.snapTo(0f)
        rotation.animateTo(
            targetValue = -360f,
            animationSpec = tween(durationMillis = 2000, easing = LinearEasing)
        )
        showSyncAnimation.value = false
    }

    fun handleSyncClick() {
        // The alert appears only if allSynced is false and the list is non-empty. For example,
        // allSynced false with an empty list skips the alert, spins the icon and syncs directly.
        if (!param.allSynced && param.unsyncedItems.isNotEmpty()) {
            showUnsyncedItemsAlert.value = true
        } else {
            showSyncAnimation.value = true
            onManualSync()
        }
    }

    IconButton(onClick = { handleSyncClick() }) {
        Icon(
            modifier = Modifier.graphicsLayer {
                // Reading rotation inside the graphicsLayer block picks up each animation frame in
                // the layer rather than recomposing the button.
                rotationZ = rotation.value
            },
            painter = painterResource(Res.drawable.ic_sync),
            contentDescription = "sync",
            tint = if (param.allSynced) MaterialTheme.colorScheme.primary
            else MaterialTheme.colorScheme.error
        )
    }

    if (showUnsyncedItemsAlert.value) {
        // onSync is forwarded unchanged, so syncing from this dialog neither starts the spin nor
        // clears showUnsyncedItemsAlert. Only onDismiss closes the dialog.
        UnsyncedItemsDialog(
            unsyncedItems = param.unsyncedItems,
            onDismiss = { showUnsyncedItemsAlert.value = false },
            onSync = onManualSync,
        )
    }
}
