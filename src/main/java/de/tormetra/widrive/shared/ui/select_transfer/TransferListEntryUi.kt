/*
 * Renders one transfer as an elevated card in a list. The stateful overload gets an interaction
 * object for the stop id, transfer id and principal flag. It shows nothing until that object's
 * param value is non-null, then passes the param and a click callback to the stateless overload.
 * The stateless overload decides from the param whether the card is clickable. CardContent fills a
 * ListItem and substitutes "unknown" resource strings for a missing headline, customer or
 * principal.
 */
package de.tormetra.widrive.shared.ui.select_transfer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import de.tormetra.widrive.shared.design.components.TransferTypeIconRow
import de.tormetra.widrive.shared.ui.resources.customer_label
import de.tormetra.widrive.shared.ui.resources.customer_unknown
import de.tormetra.widrive.shared.ui.resources.ic_keyboard_arrow_right_24
import de.tormetra.widrive.shared.ui.resources.principal_label
import de.tormetra.widrive.shared.ui.resources.principal_unknown
import de.tormetra.widrive.shared.ui.resources.Res
import de.tormetra.widrive.shared.ui.resources.transfertype_unknown

import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

@Composable
fun TransferListEntryUi(
    stopId: String,
    transferId: String,
    showPrincipal: Boolean,
) {
    val uiInteraction = rememberTransferListEntryUiInteraction(stopId, transferId, showPrincipal)
    val paramState = uiInteraction.param
    val scope = rememberCoroutineScope()
    // While the param value is null, nothing is emitted, so no empty card appears before the data
    // is available.
    paramState.value?.let { transferListEntryUiParam ->
        val onShowTransfer: () -> Unit = remember(scope, uiInteraction) {
            {
                // The lambda is remembered with scope and uiInteraction as keys, so recompositions
                // reuse one callback instance. showTransferDetails runs in a coroutine from
                // rememberCoroutineScope, which is cancelled when this entry leaves the
                // composition.
                scope.launch {
                    uiInteraction.showTransferDetails()
                }
            }
        }
        TransferListEntryUi(transferListEntryUiParam, onShowTransfer)
    }
}

@Composable
fun TransferListEntryUi(
    param: TransferListEntryUiParam,
    onShowTransfer: () -> Unit = { },
    ) {
    // Only the ElevatedCard overload with onClick reacts to taps. When navigation is not possible,
    // the non-clickable card is used and onShowTransfer is never attached. Because of the no-op
    // default, callers that never navigate can leave the callback out.
    if (param.isNavigateToDetailsPossible) {
        ElevatedCard(onClick = onShowTransfer) {
            CardContent(param)
        }
    } else {
        ElevatedCard {
            CardContent(param)
        }
    }
}

@Composable
private fun CardContent(
    uiParam: TransferListEntryUiParam
) {
    // A null headlineText falls back to the transfertype_unknown string. supportingText is a
    // resource id that is always resolved, so the supporting line is never empty.
    ListItem(
        headlineContent = {
            val headlineText =
                uiParam.headlineText ?: stringResource(Res.string.transfertype_unknown)
            Text(headlineText)
        },
        overlineContent = {
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Each label is onSurfaceVariant at 80% alpha and medium weight, which sets it
                    // apart from the value beside it.
                    Text(
                        text = stringResource(Res.string.customer_label),
                        color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = .8f),
                        fontWeight = FontWeight.Medium,
                        style = MaterialTheme.typography.labelMedium
                    )
                    Text(
                        text = uiParam.customer ?: stringResource(Res.string.customer_unknown),
                        style = MaterialTheme.typography.labelMedium
                    )
                }
                // The principal row appears only when the param's showPrincipal flag is set. When
                // it is set and principal is null, principal_unknown is shown.
                if (uiParam.showPrincipal) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = stringResource(Res.string.principal_label),
                            color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = .8f),
                            fontWeight = FontWeight.Medium,
                            style = MaterialTheme.typography.labelMedium
                        )
                        Text(
                            text = uiParam.principal
                                ?: stringResource(Res.string.principal_unknown),
                            style = MaterialTheme.typography.labelMedium
                        )
                    }
                }
            }
        },
        supportingContent = { Text(stringResource(uiParam.supportingText)) },
        trailingContent = {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                TransferTypeIconRow(uiParam.transferType)
                // This checks the same flag as the card's onClick choice, so the arrow appears
                // exactly when tapping the card opens the details.
                if (uiParam.isNavigateToDetailsPossible) {
                    Icon(
                        painter = painterResource(Res.drawable.ic_keyboard_arrow_right_24),
                        contentDescription = null
                    )
                }
            }
        }
    )
}
