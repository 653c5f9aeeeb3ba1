/*
 * Shows one tour stop's transfers with its notes, the customer signature and the buttons that
 * finish or complete the stop. The public SelectTransferUi takes its state and suspend actions
 * from the interaction for a tour stop id, wraps each action in a launch on a remembered coroutine
 * scope and hands these callbacks to a private overload that only draws. Leaving goes through
 * doLeaveRequested, which either navigates back at once or stores a warning. That warning is
 * shared state owned by the public composable, which shows a confirmation dialog while it is set.
 * Dialogs and bottom sheets of the private overload are toggled by local boolean states.
 */
package de.tormetra.widrive.shared.ui.select_transfer

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.FabPosition
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import de.tormetra.widrive.app.model.TourStopAttentionWarning
import de.tormetra.widrive.app.model.TransferTypeEnum
import de.tormetra.widrive.shared.design.components.NoteDialog
import de.tormetra.widrive.shared.design.components.NoteSection
import de.tormetra.widrive.shared.design.components.NotesList
import de.tormetra.widrive.shared.ui.OpenTourStopWarningDialog
import de.tormetra.widrive.shared.ui.PlatformBackHandler
import de.tormetra.widrive.shared.ui.appErrorMessage
import de.tormetra.widrive.shared.ui.byteArrayToImageBitmap
import de.tormetra.widrive.shared.ui.resources.Res
import de.tormetra.widrive.shared.ui.resources.baseline_check_24
import de.tormetra.widrive.shared.ui.resources.check_delivery
import de.tormetra.widrive.shared.ui.resources.cta_finish
import de.tormetra.widrive.shared.ui.resources.ic_arrow_back_24
import de.tormetra.widrive.shared.ui.resources.ic_finish
import de.tormetra.widrive.shared.ui.resources.ic_map_24
import de.tormetra.widrive.shared.ui.resources.no_sigPersName_text
import de.tormetra.widrive.shared.ui.resources.sigPersName_textfield_label
import de.tormetra.widrive.shared.ui.resources.signature
import de.tormetra.widrive.shared.ui.resources.title_choose_transfer_type
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

/**
 * Entry point for one tour stop: builds the callbacks from the interaction and draws nothing until
 * the interaction's parameter state holds a value.
 */
@Composable
fun SelectTransferUi(tourStopId: String) {
    val interaction = rememberSelectTransferUiInteraction(tourStopId)
    val paramState = interaction.param
    val coroutineScope = rememberCoroutineScope()
    // Keyed on the stop id, so a pending warning is dropped when another stop is shown.
    val warning = remember(tourStopId) { mutableStateOf<TourStopAttentionWarning?>(null) }

    // Each callback is remembered with the objects it captures as keys, so it keeps its identity
    // across recompositions and is rebuilt only when the scope, interaction, warning or stop id
    // change.
    val onLeaveRequested: () -> Unit = remember(coroutineScope, interaction, warning) {
        { coroutineScope.launch { doLeaveRequested(interaction, warning) } }
    }
    // The back handler is registered before the early return below, so back presses are still
    // routed through the warning check while the parameters are still loading.
    PlatformBackHandler(handler = onLeaveRequested)

    // Returning here skips the screen and the warning dialog until a parameter value exists. The
    // callbacks below are only created once that value is present.
    val paramValue = paramState.value ?: return

    val onCompleteStop: () -> Unit = remember(coroutineScope, interaction, tourStopId) {
        { coroutineScope.launch { requestTourStopCompletion(interaction, tourStopId) } }
    }
    val onFinishStop: () -> Unit = remember(coroutineScope, interaction, tourStopId) {
        { coroutineScope.launch { finishTourStop(interaction, tourStopId) } }
    }
    val onStartNavigation: () -> Unit = remember(coroutineScope, interaction, tourStopId) {
        { coroutineScope.launch { startExternalNavigation(interaction, tourStopId) } }
    }
    val updateUserNote: (String?) -> Unit = remember(coroutineScope, interaction, tourStopId) {
        { note: String? -> coroutineScope.launch { updateTourStopNote(interaction, tourStopId, note) } }
    }
    val onAddTransfer: (String) -> Unit = remember(coroutineScope, interaction) {
        { id: String -> coroutineScope.launch { addTransferFromSelection(interaction, id) } }
    }

    // No entry renderer is passed, so the overload's default TransferListEntryUi is used for each
    // transfer id.
    SelectTransferUi(
        param = paramValue,
        onBack = onLeaveRequested,
        onCompleteStop = onCompleteStop,
        onFinishStop = onFinishStop,
        onStartNavigation = onStartNavigation,
        updateUserNote = updateUserNote,
        onAddTransfer = onAddTransfer
    )

    // The dialog is shown only while a warning is stored, and each button clears it.
    warning.value?.let { activeWarning ->
        val onConfirmWarning = remember(coroutineScope, interaction, warning) {
            {
                // The launch only queues the navigation, so the warning is cleared at once without
                // waiting for it to finish.
                coroutineScope.launch { navigateBackFromSelection(interaction) }
                warning.value = null
            }
        }
        val onDismissWarning = remember(warning) { { warning.value = null } }
        OpenTourStopWarningDialog(
            warning = activeWarning,
            onConfirm = onConfirmWarning,
            onDismiss = onDismissWarning
        )
    }
}

/**
 * Stateless drawing of the screen from the parameter value, with every action passed in as a
 * callback. The default entry renderer reads the stop id and showPrincipal from param, and a
 * caller may pass another renderer.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SelectTransferUi(
    param: SelectTransferUiParam,
    onBack: () -> Unit,
    onCompleteStop: () -> Unit,
    onFinishStop: () -> Unit,
    onStartNavigation: () -> Unit,
    transferListEntryUi: @Composable (String) -> Unit = { transferId ->
        TransferListEntryUi(
            stopId = param.tourStopId,
            transferId = transferId,
            showPrincipal = param.showPrincipal
        )
    },
    updateUserNote: (String?) -> Unit,
    onAddTransfer: (String) -> Unit
) {
    // These states are local to this composition and are remembered without keys, so they live as
    // long as this screen stays in the tree.
    val snackbarHostState = remember { SnackbarHostState() }
    val showNoteDialog = remember { mutableStateOf(false) }
    val showServerNotesSheet = remember { mutableStateOf(false) }
    val showTransferTypeSheet = remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()
    // The server notes sheet skips the half-open state and opens fully. The transfer type sheet
    // keeps the default behaviour.
    val serverNotesSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val transferTypeSheetState = rememberModalBottomSheetState()

    // peekContent reads the error without consuming it, so the inline text below stays visible on
    // every recomposition. Only the effect below consumes the event.
    val localizedErrorMessage: String? = param.error?.peekContent()?.let { appErrorMessage(it) }
    // Keyed on the error object, so the effect runs again only when a new error arrives.
    // getContentIfNotHandled then yields the content once, so a given error shows its snackbar a
    // single time even if the effect is restarted.
    LaunchedEffect(param.error) {
        param.error?.getContentIfNotHandled()?.let {
            localizedErrorMessage?.let { message -> snackbarHostState.showSnackbar(message) }
        }
    }

    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(text = param.title, style = MaterialTheme.typography.titleLarge)
                        Text(text = param.subtitle, style = MaterialTheme.typography.titleSmall)
                    }
                },
                navigationIcon = {
                    IconButton(onClick = onBack) { backIcon() }
                },
                actions = {
                    IconButton(onClick = onStartNavigation) { startNavigationIcon() }
                }
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        floatingActionButton = {
            if (param.completeStopBtnEnabled) {
                // Both stop buttons appear together and only while param.completeStopBtnEnabled is
                // true. The finish button sits above the primary complete button.
                Column(
                    horizontalAlignment = Alignment.End,
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    ExtendedFloatingActionButton(
                        text = { finishStopText() },
                        icon = { finishStopIcon() },
                        onClick = onFinishStop,
                        modifier = Modifier.height(40.dp),
                        containerColor = MaterialTheme.colorScheme.secondaryContainer,
                        contentColor = MaterialTheme.colorScheme.onSecondaryContainer,
                        elevation = FloatingActionButtonDefaults.elevation(defaultElevation = 2.dp)
                    )
                    ExtendedFloatingActionButton(
                        text = { completeStopText() },
                        icon = { completeStopIcon() },
                        onClick = onCompleteStop,
                        modifier = Modifier.height(45.dp),
                        containerColor = MaterialTheme.colorScheme.primary,
                        contentColor = MaterialTheme.colorScheme.onPrimary
                    )
                }
            }
        },
        floatingActionButtonPosition = FabPosition.End
    ) { innerPadding ->
        Column(
            modifier = Modifier.padding(innerPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The same localized message is also shown inline, for as long as the parameter
            // carries the error.
            if (localizedErrorMessage != null) {
                Text(
                    text = localizedErrorMessage,
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    color = MaterialTheme.colorScheme.error
                )
            }

            // The click lambdas capture only the remembered boolean states, so remembering them
            // without keys is enough.
            NoteSection(
                serverNotes = param.serverNotes,
                userNote = param.userNote,
                onUserNoteClick = remember { { showNoteDialog.value = true } },
                onServerNoteClick = remember { { showServerNotesSheet.value = true } },
                false,
                true
            )

            LazyColumn {
                // Transfer ids are the item keys, so they must be unique within the list, because
                // a lazy list rejects a repeated key. The keys also let an entry keep its state
                // when the list is reordered.
                items(param.transferIds, key = { it }) { transferId ->
                    transferListEntryUi(transferId)
                }

                // The add button is one more lazy item after all the entries and only opens the
                // type sheet. The transfer itself is added when a type is picked there.
                if (param.showAddTransferButton) {
                    item {
                        Column(
                            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            AddTransferButton(remember { { showTransferTypeSheet.value = true } })
                        }
                    }
                }
            }

            // The signature block is drawn only when a completion exists and its signature bytes
            // decode to a bitmap. If decoding returns null, the name is hidden as well.
            param.tourstopCompletion?.let { tourStopCompletion ->
                byteArrayToImageBitmap(tourStopCompletion.signature)?.let { signatureBitmap ->
                    Column(
                        modifier = Modifier.padding(16.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = stringResource(Res.string.signature),
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.titleMedium
                        )
                        Image(
                            bitmap = signatureBitmap,
                            contentDescription = "Unterschrift des Kunden",
                            modifier = Modifier
                                .padding(top = 8.dp)
                                .border(BorderStroke(1.dp, Color.Black))
                        )
                        Text(
                            text = stringResource(Res.string.sigPersName_textfield_label),
                            modifier = Modifier.padding(top = 16.dp),
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.titleMedium
                        )
                        // A missing signer name falls back to the localized placeholder text.
                        Text(
                            text = tourStopCompletion.sigPersName ?: stringResource(Res.string.no_sigPersName_text),
                            modifier = Modifier.padding(top = 4.dp),
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                }
            }
        }
    }

    if (showNoteDialog.value) {
        // The dialog starts with the current user note. It stays open until the note is deleted,
        // the note is saved or the dialog is dismissed.
        NoteDialog(
            initialValue = param.userNote,
            onDismiss = remember { { showNoteDialog.value = false } },
            onDeleteNote = remember(param, updateUserNote, coroutineScope) {
                {
                    // The old text is read before the note is cleared, then passed to the snackbar
                    // helper together with the updater. The lambda is keyed on param, so it reads
                    // the current note and not one from an earlier composition.
                    val oldNote = param.userNote
                    updateUserNote(null)
                    coroutineScope.launch { showNoteDeletedSnackbar(snackbarHostState, updateUserNote, oldNote) }
                    showNoteDialog.value = false
                }
            },
            onChangeDebounced = remember(updateUserNote, coroutineScope) {
                { note: String ->
                    updateUserNote(note)
                    // After a debounced change the dialog closes first, and the confirmation
                    // snackbar is then launched on the remembered scope.
                    showNoteDialog.value = false
                    coroutineScope.launch { showNoteSavedSnackbar(snackbarHostState) }
                }
            }
        )
    }

    // The server notes appear in full in a sheet. Closing the sheet only resets the flag.
    if (showServerNotesSheet.value) {
        ModalBottomSheet(
            onDismissRequest = remember { { showServerNotesSheet.value = false } },
            sheetState = serverNotesSheetState
        ) {
            NotesList(param.serverNotes)
        }
    }

    if (showTransferTypeSheet.value) {
        ModalBottomSheet(
            onDismissRequest = remember { { showTransferTypeSheet.value = false } },
            sheetState = transferTypeSheetState
        ) {
            // Picking a type adds a transfer with that type's id and then closes the sheet. The
            // lambda is rebuilt only when onAddTransfer changes.
            TransferTypeSelectionSheet(
                availableTransferTypes = param.availableTransferTypes,
                onTypeSelected = remember(onAddTransfer) {
                    { typeId: String ->
                        onAddTransfer(typeId)
                        showTransferTypeSheet.value = false
                    }
                }
            )
        }
    }
}

/**
 * Without a warning the stop is left at once; otherwise the warning is shown and leaving waits for
 * its confirmation.
 */
private suspend fun doLeaveRequested(
    interaction: SelectTransferUiInteraction,
    warning: MutableState<TourStopAttentionWarning?>,
) {
    // The returned warning is written into the shared state, which makes the public composable
    // show its dialog. Its confirm button then performs the same navigation as the null case.
    val result = interaction.onTourStopLeaveRequested()
    if (result == null) navigateBackFromSelection(interaction) else warning.value = result
}

/**
 * Lists every available transfer type in a sheet and reports the id of the one picked.
 */
@Composable
private fun TransferTypeSelectionSheet(
    availableTransferTypes: List<TransferTypeEnum>,
    onTypeSelected: (String) -> Unit,
) {
    // The item renderer is built from the list and a callback that turns a picked type into its
    // id. It is remembered on both, so it is rebuilt only when either one changes.
    val itemContent = remember(availableTransferTypes, onTypeSelected) {
        TransferTypeItemContent(availableTransferTypes) { onTypeSelected(it.id) }
    }
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(Res.string.title_choose_transfer_type),
            style = MaterialTheme.typography.titleLarge
        )
        LazyColumn {
            // Items are addressed by position and have no keys. Each item calls the renderer with
            // its item scope and index.
            items(availableTransferTypes.size) { index -> itemContent(this, index) }
        }
    }
}

/**
 * These small helpers each read one drawable or string resource when composed, which keeps the
 * resource lookups out of the scaffold body above.
 */
@Composable
private fun backIcon() {
    Icon(painter = painterResource(Res.drawable.ic_arrow_back_24), contentDescription = null)
}

@Composable
private fun startNavigationIcon() {
    Icon(painter = painterResource(Res.drawable.ic_map_24), contentDescription = null)
}

@Composable
private fun finishStopText() {
    Text(text = stringResource(Res.string.cta_finish))
}

@Composable
private fun finishStopIcon() {
    Icon(painter = painterResource(Res.drawable.ic_finish), contentDescription = null)
}

@Composable
private fun completeStopText() {
    Text(text = stringResource(Res.string.check_delivery))
}

@Composable
private fun completeStopIcon() {
    Icon(painter = painterResource(Res.drawable.baseline_check_24), contentDescription = null)
}
