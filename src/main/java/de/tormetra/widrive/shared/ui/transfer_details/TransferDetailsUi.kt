/*
 * Shows the details screen of one transfer. A public composable gets an interaction object for the
 * transfer id and maps its transfer type to a delivery-note usecase. It wires each user action to
 * a suspend helper launched in a remembered coroutine scope, and draws nothing while the
 * interaction's param is null. A private composable lays out a scaffold with a top bar, server
 * notes, a scrolling list of amount entries and action buttons, plus a notes sheet and an
 * add-product sheet. Sheet and snackbar state stay local to the private composable, and transfer
 * data arrives only through the param.
 */
package de.tormetra.widrive.shared.ui.transfer_details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.tormetra.widrive.api.type.DeliveryNoteUsecase
import de.tormetra.widrive.app.model.PackingUnit
import de.tormetra.widrive.app.model.TransferTypeEnum
import de.tormetra.widrive.app.model.local.AddProductViewMode
import de.tormetra.widrive.shared.design.components.NoteSection
import de.tormetra.widrive.shared.design.components.NotesList
import de.tormetra.widrive.shared.ui.amount.AmountListEntryUi
import de.tormetra.widrive.shared.ui.resources.Res
import de.tormetra.widrive.shared.ui.resources.no_product_found_error
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.stringResource

@Composable
fun TransferDetailsUi(transferId: String) {
    val interaction = rememberTransferDetailsUiInteraction(transferId)
    val param = interaction.param
    val coroutineScope = rememberCoroutineScope()

    // DELIVER maps to DELIVERY. Any other transfer type, and a null param or null transfer type,
    // fall back to RETURN. Only the packing-unit add callback uses this value.
    val usecase =
        param.value?.transfertype?.let {
            if (it == TransferTypeEnum.DELIVER) {
                DeliveryNoteUsecase.DELIVERY
            } else {
                DeliveryNoteUsecase.RETURN
            }
        } ?: DeliveryNoteUsecase.RETURN

    // Reading param.value here makes the screen recompose whenever the param changes.
    param.value?.let {
        TransferDetailsUi(
            param = it,
            onNavigateBackRequested = {
                coroutineScope.launch {
                    // Every callback launches in the scope from rememberCoroutineScope, so its
                    // work is cancelled once this screen leaves composition.
                    navigateBack(interaction)
                }
            },
            onCompleteRequested = {
                coroutineScope.launch {
                    complete(interaction)
                }
            },
            onCompleteAllAmounts = { amountIds ->
                coroutineScope.launch {
                    // This helper gets the param state holder rather than the snapshot `it`, so it
                    // can read whatever value is current when it runs. openScanner is handled the
                    // same way.
                    completeAllAmounts(interaction, amountIds, param)
                }
            },
            onUncompleteAllAmounts = { amountIds ->
                coroutineScope.launch {
                    uncompleteAllAmounts(interaction, amountIds)
                }
            },
            addDepositToTransfer = { name, id ->
                coroutineScope.launch {
                    addDepositProduct(interaction, name, id)
                }
            },
            openScanner = {
                coroutineScope.launch {
                    openScanner(interaction, param)
                }
            },
            addProductWithPackingUnitToTransfer = { packingUnit ->
                coroutineScope.launch {
                    // The usecase is captured from the composition in which this lambda was
                    // created.
                    addProductWithPackingUnit(interaction, packingUnit, usecase)
                }
            },
            clearPackingUnitList = {
                coroutineScope.launch {
                    clearPackingUnitList(interaction)
                }
            },
            onListChanged = { addProductViewMode ->
                coroutineScope.launch {
                    changeListViewMode(interaction, addProductViewMode)
                }
            },
            onUpdateAmountUserNote = { amountId: String, userNote: String? ->
                coroutineScope.launch {
                    updateAmountUserNote(interaction, amountId, userNote)
                }
            },
        )
    }
}

/**
 * Keeps only UI state such as sheet visibility, snackbar and note list. Every change to transfer
 * data goes out through the callbacks.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun TransferDetailsUi(
    param: TransferDetailsUiParam,
    onNavigateBackRequested: () -> Unit,
    onCompleteRequested: () -> Unit,
    onCompleteAllAmounts: (List<String>) -> Unit,
    onUncompleteAllAmounts: (List<String>) -> Unit,
    addDepositToTransfer: (String, String) -> Unit,
    openScanner: () -> Unit,
    addProductWithPackingUnitToTransfer: (PackingUnit) -> Unit,
    clearPackingUnitList: () -> Unit,
    onListChanged: (AddProductViewMode) -> Unit,
    onUpdateAmountUserNote: (String, String?) -> Unit,
) {
    val snackbarHostState = remember { SnackbarHostState() }
    // With skipPartiallyExpanded set, the notes sheet opens straight to full height.
    val noteBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val openBottomSheet = remember { mutableStateOf(false) }
    // Both note sources share this list: the server-note header and each amount entry. Every
    // opener clears and refills it before showing the sheet, so the sheet shows whichever source
    // opened it last.
    val bottomSheetNoteList = remember { mutableStateListOf<String>() }
    val openAddProductSheet = remember { mutableStateOf(false) }

    // Runs each time the flag changes. A non-empty barcode match opens the product sheet. This
    // effect never closes the sheet, so a match list that becomes empty leaves it open.
    LaunchedEffect(param.packingUnitsMatchingBarcodeEmpty) {
        if (!param.packingUnitsMatchingBarcodeEmpty) {
            openAddProductSheet.value = true
        }
    }

    // stringResource is composable, so the text is resolved here during composition, not inside
    // the effect.
    val noProductError = stringResource(Res.string.no_product_found_error)
    // Keyed on the error value, so the same error twice in a row does not show the snackbar again.
    // Any error other than this code is ignored here.
    LaunchedEffect(param.error) {
        if (param.error == "NO_PRODUCT_MATCHING_CODE") {
            // showSnackbar suspends until the snackbar is dismissed or times out.
            snackbarHostState.showSnackbar(noProductError)
        }
    }

    Scaffold(
        topBar = {
            TransferDetailsTopBar(
                param = param,
                onNavigateBackRequested = onNavigateBackRequested,
                onUncompleteAllAmounts = onUncompleteAllAmounts,
                onCompleteAllAmounts = onCompleteAllAmounts,
                isProductSheetOpen = openAddProductSheet,
            )
        },
        snackbarHost = {
            SnackbarHost(hostState = snackbarHostState)
        },
    ) { padding ->

        Box(modifier = Modifier.padding(padding).fillMaxSize()) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                val serverNotes = param.serverNotes
                val scrollState = rememberScrollState()
                // The fourth argument is the click handler that opens the notes sheet with the
                // server notes.
                NoteSection(
                    serverNotes,
                    null,
                    {},
                    {
                        bottomSheetNoteList.clear()
                        // Copies the notes at click time, so later param updates do not change an
                        // open sheet.
                        bottomSheetNoteList.addAll(param.serverNotes)
                        openBottomSheet.value = true
                    },
                    false,
                    false,
                )

                // weight(1f) gives this column the height left below the notes section. Only the
                // amount list and buttons scroll, and the notes stay fixed.
                Column(
                    modifier =
                        Modifier.weight(1f)
                            .verticalScroll(scrollState)
                            .fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    val amountIds = param.amountIds
                    // The list position becomes the checkbox index. For example, the third amount
                    // id gets index 2.
                    amountIds.forEachIndexed { index, amountId ->
                        AmountListEntryUi(
                            amountId = amountId,
                            checkboxIndex = index,
                            transfertype = param.transfertype,
                            openNoteList = { notes ->
                                bottomSheetNoteList.clear()
                                bottomSheetNoteList.addAll(notes)
                                openBottomSheet.value = true
                            },
                            onUpdateAmountUserNote = onUpdateAmountUserNote,
                        )
                    }

                    // Adds a gap between the last amount entry and the action buttons.
                    Spacer(modifier = Modifier.size(16.dp))

                    TransferDetailsActionBtns(
                        param = param,
                        onCompleteRequested = onCompleteRequested,
                    )
                } // scroll column
            }
        } // box

        // Dismissing the sheet sets the flag to false, which removes it from composition.
        if (openBottomSheet.value) {
            ModalBottomSheet(
                onDismissRequest = { openBottomSheet.value = false },
                sheetState = noteBottomSheetState,
            ) {
                NotesList(notes = bottomSheetNoteList)
            }
        }

        // The product sheet gets the same state holder as the top bar, so either of them can close
        // it.
        if (openAddProductSheet.value) {
            TransferDetailsProductSheet(
                param = param,
                isProductSheetOpen = openAddProductSheet,
                openScanner = openScanner,
                addProductWithPackingUnitToTransfer = addProductWithPackingUnitToTransfer,
                addDepositToTransfer = addDepositToTransfer,
                clearList = clearPackingUnitList,
                onListChanged = onListChanged,
            )
        }
    }
}
