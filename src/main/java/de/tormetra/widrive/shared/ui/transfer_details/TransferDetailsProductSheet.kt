/*
 * Shows a bottom sheet where the user picks an item to add to a transfer, either from a barcode
 * match or from one of two searchable lists. When param.packingUnitsMatchingBarcodeEmpty is false,
 * the sheet shows only the packing units that matched a scanned barcode. Otherwise it shows a
 * title row with search and scanner buttons, a two-tab row (deposit and loading) and the filtered
 * list for the selected tab. The sheet is open while the caller's isProductSheetOpen is true;
 * every selection, the scanner button and dismissal set it to false and then call clearList. Tab
 * changes are reported through onListChanged so the caller can update
 * param.selectedProductListViewMode.
 */
package de.tormetra.widrive.shared.ui.transfer_details

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.QrCodeScanner
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SecondaryTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import de.tormetra.widrive.app.model.PackingUnit
import de.tormetra.widrive.app.model.local.AddProductViewMode
import de.tormetra.widrive.app.model.resolveName
import de.tormetra.widrive.shared.ui.resources.Res
import de.tormetra.widrive.shared.ui.resources.baseline_storefront_24
import de.tormetra.widrive.shared.ui.resources.deposit_label
import de.tormetra.widrive.shared.ui.resources.empty_deposit_list
import de.tormetra.widrive.shared.ui.resources.empty_deposit_search_result
import de.tormetra.widrive.shared.ui.resources.empty_loading_list
import de.tormetra.widrive.shared.ui.resources.empty_loading_search_result
import de.tormetra.widrive.shared.ui.resources.loading_label
import de.tormetra.widrive.shared.ui.resources.title_choose_product

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TransferDetailsProductSheet(
    param: TransferDetailsUiParam,
    isProductSheetOpen: MutableState<Boolean>,
    openScanner: () -> Unit,
    addProductWithPackingUnitToTransfer: (packingUnit: PackingUnit) -> Unit,
    addDepositToTransfer: (name: String, packingUnitId: String) -> Unit,
    clearList: () -> Unit,
    onListChanged: (listType: AddProductViewMode) -> Unit,
) {
    // Tab index 0 means DEPOSIT and index 1 means any other mode. The state is keyed on the
    // incoming mode, so when the caller changes param.selectedProductListViewMode the local tab
    // choice is discarded and rebuilt from it.
    val listType = remember(param.selectedProductListViewMode) {
        mutableStateOf(if (param.selectedProductListViewMode == AddProductViewMode.DEPOSIT) 0 else 1)
    }
    // Order matters: position 0 must be the deposit label and position 1 the loading label,
    // matching the index mapping used for listType and onListChanged.
    val tabs = listOf(stringResource(Res.string.deposit_label), stringResource(Res.string.loading_label))
    val isSearchVisible = remember { mutableStateOf(false) }
    val searchText = remember { mutableStateOf("") }
    // Reading the text into a plain value lets both filters use it as a remember key, so they
    // recompute only when the query or the source list changes.
    val search = searchText.value
    val depositProducts = param.depositProducts
    // Matching is a case-insensitive substring test on uiLabel. An empty query matches every
    // entry, so the full list shows. For example, "cola" keeps "Coca-Cola 0,5" but drops "Water".
    val filteredDeposits = remember(search, depositProducts) {
        depositProducts.filter { it.uiLabel.contains(search, ignoreCase = true) }
    }
    val availableProducts = param.availableProducts
    val filteredProducts = remember(search, availableProducts) {
        availableProducts.filter { it.uiLabel.contains(search, ignoreCase = true) }
    }
    // Skipping the partially expanded state makes the sheet open straight to full height, where
    // the column then takes 80% of the available height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Keyed on both captured values so the lambda passed to ModalBottomSheet stays the same across
    // recompositions unless the caller swaps the state holder or callback. The sheet is closed
    // before the list is cleared.
    val onDismiss = remember(isProductSheetOpen, clearList) {
        {
            isProductSheetOpen.value = false
            clearList()
        }
    }

    ModalBottomSheet(onDismissRequest = onDismiss, sheetState = sheetState) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(0.8f)
                .padding(16.dp)
        ) {
            // The search bar, header and tabs only appear in list mode. In barcode-match mode they
            // are hidden entirely, and the search query does not filter the barcode list.
            if (param.packingUnitsMatchingBarcodeEmpty) {
                // SEARCH BAR + BUTTONS
                if (isSearchVisible.value) {
                    // The search field replaces the header row while visible. Its close button
                    // clears the query and hides the field, so a hidden field never leaves a stale
                    // filter applied.
                    OutlinedTextField(
                        value = search,
                        onValueChange = { searchText.value = it },
                        modifier = Modifier.fillMaxWidth(),
                        placeholder = ComposableSingletons.TransferDetailsProductSheetLambdas.searchPlaceholder,
                        leadingIcon = ComposableSingletons.TransferDetailsProductSheetLambdas.searchIcon,
                        trailingIcon = {
                            IconButton(onClick = {
                                searchText.value = ""
                                isSearchVisible.value = false
                            }, content = ComposableSingletons.TransferDetailsProductSheetLambdas.closeSearchIcon)
                        },
                        singleLine = true
                    )
                } else {
                    // SHOW BUTTONS ONLY IF SEARCH IS HIDDEN
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = stringResource(Res.string.title_choose_product),
                            style = MaterialTheme.typography.headlineSmall,
                            modifier = Modifier.weight(1f)
                        )

                        // Opening the search field does not reset the query; the query is only
                        // cleared by the close button or by switching tabs.
                        IconButton(onClick = { isSearchVisible.value = true }, content = ComposableSingletons.TransferDetailsProductSheetLambdas.primarySearchIcon)

                        // Launches the scanner, then closes the sheet and clears the list, the
                        // same closing sequence used for a list selection.
                        IconButton(onClick = {
                            openScanner.invoke()
                            isProductSheetOpen.value = false
                            clearList.invoke()
                        }, content = ComposableSingletons.TransferDetailsProductSheetLambdas.barcodeScannerIcon)
                    }
                }

                Spacer(Modifier.height(16.dp))
                // TABS
                SecondaryTabRow(
                    selectedTabIndex = listType.value,
                    indicator = {
                        TabRowDefaults.SecondaryIndicator(
                            Modifier.tabIndicatorOffset(listType.value),
                            color = MaterialTheme.colorScheme.primary
                        )
                    },
                    divider = {},
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // Clicking the already selected tab does nothing. A real switch updates the
                    // local index, reports the new mode and clears the query, but leaves the
                    // search field's visibility as it was.
                    tabs.forEachIndexed { index, title ->
                        Tab(
                            selected = listType.value == index,
                            onClick = {
                                if (listType.value != index) {
                                    listType.value = index
                                    // Index 0 maps back to DEPOSIT and any other index to
                                    // CAR_LOADING, so a sheet opened in a third mode will report
                                    // CAR_LOADING once the user switches away from the deposit tab
                                    // and back.
                                    onListChanged(if (index == 0) AddProductViewMode.DEPOSIT else AddProductViewMode.CAR_LOADING)
                                    // Reset search when switching tabs
                                    searchText.value = ""
                                }
                            },
                            text = { Text(title) }
                        )
                    }
                }

                Spacer(Modifier.height(8.dp))
            }

            // LIST
            Modifier.fillMaxWidth().weight(1f)
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp, top = 4.dp)
                .let { modifier ->
                    LazyColumn(modifier) {
                        // Barcode-match mode: a heading, a divider, then one row per matching
                        // packing unit. listType and the filtered lists are ignored here.
                        if (!param.packingUnitsMatchingBarcodeEmpty) {
                            item {
                                // The heading uses the first matching unit's product label,
                                // resolved with the display-name setting. This relies on
                                // packingUnitsMatchingBarcode being non-empty whenever the flag is
                                // false, because first() throws on an empty list.
                                Text(
                                    param.packingUnitsMatchingBarcode.first().productLabel.resolveName(param.displayNameSetting),
                                    style = MaterialTheme.typography.headlineSmall,
                                    modifier = Modifier.padding(bottom = 8.dp)
                                )
                            }
                            item {
                                HorizontalDivider()
                            }
                            val packingUnits = param.packingUnitsMatchingBarcode
                            // Each row is labelled with the packing unit's toString() rather than
                            // a resource string or a uiLabel.
                            items(packingUnits) { packingUnit ->
                                ListItem(
                                    headlineContent = { Text(packingUnit.toString()) },
                                    modifier = Modifier.clickable {
                                        // The add callback runs before the sheet closes and before
                                        // clearList, so it still sees the current list contents.
                                        addProductWithPackingUnitToTransfer(packingUnit)
                                        isProductSheetOpen.value = false
                                        clearList()
                                    }
                                )
                            }

                        } else {
                            // The empty check uses the filtered list, so the placeholder appears
                            // both when there are no deposits and when the query matches none of
                            // them.
                            if (listType.value == 0) { // DEPOSIT LIST
                                if (filteredDeposits.isEmpty()) {
                                    item {
                                        // An empty query selects the "no deposits" text. Otherwise
                                        // the search-result text is formatted with the current
                                        // query as its argument.
                                        EmptyStatePlaceholder(
                                            if (searchText.value.isEmpty())
                                                stringResource(Res.string.empty_deposit_list)
                                            else
                                                stringResource(Res.string.empty_deposit_search_result, searchText.value)
                                        )
                                    }
                                } else {
                                    // Only filtered entries are rendered, so the row order follows
                                    // param.depositProducts with non-matching entries removed.
                                    items(filteredDeposits) { deposit ->
                                        ListItem(
                                            headlineContent = { Text(deposit.uiLabel) },
                                            modifier = Modifier.clickable {
                                                // Deposits are added by label and packing-unit id
                                                // rather than by packing unit.
                                                addDepositToTransfer(deposit.uiLabel, deposit.packingUnitID)
                                                // Selecting a deposit closes the sheet and clears
                                                // the list in the same order as the other selection
                                                // paths.
                                                isProductSheetOpen.value = false
                                                clearList()
                                            }
                                        )
                                    }
                                }
                            } else { // CAR LOADING LIST
                                // Same empty-state rule as the deposit tab, using the loading-list
                                // messages instead.
                                if (filteredProducts.isEmpty()) {
                                    item {
                                        EmptyStatePlaceholder(
                                            if (searchText.value.isEmpty())
                                                stringResource(Res.string.empty_loading_list)
                                            else
                                                stringResource(Res.string.empty_loading_search_result, searchText.value)
                                        )
                                    }
                                } else {
                                    // Loading entries are shown by uiLabel, but a tap forwards the
                                    // entry's packing unit.
                                    items(filteredProducts) { product ->
                                        ListItem(
                                            headlineContent = { Text(product.uiLabel) },
                                            modifier = Modifier.clickable {
                                                // Uses the same callback as the barcode rows, so a
                                                // loading item and a barcode match are added the
                                                // same way.
                                                addProductWithPackingUnitToTransfer(product.packingUnit)
                                                isProductSheetOpen.value = false
                                                clearList()
                                            }
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
        }
    }
}

/**
 * Centred placeholder shown as a single list item when a tab has nothing to display: an icon above
 * a message, with 48 dp of vertical padding so it stands apart from the tabs.
 */
@Composable
private fun EmptyStatePlaceholder(message: String) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 48.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon carries no content description, so accessibility services treat it as
        // decoration and read only the message below.
        Icon(
            painter = painterResource(Res.drawable.baseline_storefront_24),
            contentDescription = null,
            modifier = Modifier.size(48.dp),
            tint = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.6f)
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Centred text with horizontal padding keeps long messages, such as a search-result
        // message that includes the user's query, wrapping inside the sheet.
        Text(
            text = message,
            style = MaterialTheme.typography.bodyLarge,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = androidx.compose.ui.text.style.TextAlign.Center,
            modifier = Modifier.padding(horizontal = 16.dp)
        )
    }
}
