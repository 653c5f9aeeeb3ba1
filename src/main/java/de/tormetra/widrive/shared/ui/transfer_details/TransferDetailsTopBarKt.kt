/*
 * Renders the transfer details top bar from a single TransferDetailsUiParam. The title shows the
 * customer name above the transfer type name and its icon row. A close icon hands back navigation
 * to the caller. The actions row holds an add button and one completion toggle. The add button
 * writes true into the caller's isProductSheetOpen state, which is the only state this code
 * changes. The toggle passes param.amountIds to either the uncomplete or the complete callback,
 * chosen by param.completeButtonEnabled.
 */
package de.tormetra.widrive.shared.ui.transfer_details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp

import de.tormetra.widrive.shared.design.components.TransferTypeIconRow
import de.tormetra.widrive.shared.ui.resources.Res
import de.tormetra.widrive.shared.ui.resources.cd_close
import de.tormetra.widrive.shared.ui.resources.cd_comlpete_all
import de.tormetra.widrive.shared.ui.resources.cd_new_product
import de.tormetra.widrive.shared.ui.resources.cd_uncomplete
import de.tormetra.widrive.shared.ui.resources.transfertype_unknown

import org.jetbrains.compose.resources.stringResource

/**
 * Typ: UI
 * Zweck: Beinhaltet die Shared Top App Bar für Kundennamen, Transferart und primäre Aktionen.
 * Abgrenzung: Das UI hat keinen Fokus auf Lade- oder Editlogik.
 * Abhängigkeiten: TransferDetailsUiParam, Material Aktions und Compose Resources.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun TransferDetailsTopBar(
    param: TransferDetailsUiParam,
    onNavigateBackRequested: () -> Unit,
    onUncompleteAllAmounts: (List<String>) -> Unit,
    onCompleteAllAmounts: (List<String>) -> Unit,
    isProductSheetOpen: MutableState<Boolean>,
) {
    val completeButtonEnabled by derivedStateOf { param.completeButtonEnabled }

    TopAppBar(
        title = {
            Column {
                Text(param.customerName)

                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A null transferTypeName falls back to the localized unknown-type string, so
                    // the row always shows some text next to the icons.
                    Text(
                        text = param.transferTypeName ?: stringResource(Res.string.transfertype_unknown),
                        style = MaterialTheme.typography.titleMedium
                    )

                    TransferTypeIconRow(param.transfertype)
                }
            }
        },
        navigationIcon = {
            IconButton(
                onClick = onNavigateBackRequested
            ) {
                // Although this is the navigation slot, it uses the Close icon and triggers
                // onNavigateBackRequested rather than any sheet or amount logic.
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = stringResource(Res.string.cd_close)
                )
            }
        },
        actions = {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Keying on the MutableState instance keeps the same lambda across recompositions
                // while the caller passes the same state holder. The lambda only ever sets the
                // flag to true, so closing the sheet must happen wherever else that state is
                // written.
                val showProductSheetCallback = remember(isProductSheetOpen) {
                    { isProductSheetOpen.value = true }
                }

                // isAddButtonVisible controls enabled, not visibility: when it is false the add
                // icon stays in the row but cannot be clicked.
                IconButton(
                    onClick = showProductSheetCallback,
                    enabled = param.isAddButtonVisible
                ) {
                    Icon(
                        imageVector = Icons.Default.Add,
                        contentDescription = stringResource(Res.string.cd_new_product)
                    )
                }

                // Exactly one of the two buttons is shown. When completeButtonEnabled is true the
                // bar shows the uncomplete action with the Close icon, and otherwise it shows the
                // complete-all action with the Check icon.
                if (completeButtonEnabled) {
                    // The cache is keyed on param as well as the callback. Any new param instance
                    // rebuilds the lambda, so it never sends a stale amountIds list.
                    val uncompleteAmountsCallback = remember(onUncompleteAllAmounts, param) {
                        { onUncompleteAllAmounts(param.amountIds) }
                    }

                    IconButton(
                        onClick = uncompleteAmountsCallback
                    ) {
                        Icon(
                            imageVector = Icons.Default.Close,
                            contentDescription = stringResource(Res.string.cd_uncomplete)
                        )
                    }
                } else {
                    // This mirrors the uncomplete branch: the whole param.amountIds list goes to
                    // onCompleteAllAmounts in one call. An empty list is passed through as is.
                    val completeAmountsCallback = remember(onCompleteAllAmounts, param) {
                        { onCompleteAllAmounts(param.amountIds) }
                    }

                    IconButton(
                        onClick = completeAmountsCallback
                    ) {
                        Icon(
                            imageVector = Icons.Default.Check,
                            contentDescription = stringResource(Res.string.cd_comlpete_all)
                        )
                    }
                }
            }
        }
    )
}
