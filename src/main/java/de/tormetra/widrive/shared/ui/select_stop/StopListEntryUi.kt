/*
 * Renders one stop of a tour as a list entry, driven by a stop id. The public composable gets an
 * interaction object for that id, reads its current parameter snapshot and hands it to the private
 * overload, which lays out the name, number, ETA, address, customers, actions and status icons.
 * The navigate and execute buttons launch suspend calls on a composition-scoped coroutine scope.
 * The execute call also reports a selection warning back through the caller's callback.
 */
package de.tormetra.widrive.shared.ui.select_stop

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Help
import androidx.compose.material.icons.filled.PriorityHigh
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.tormetra.widrive.app.model.TourStopSelectionWarning
import de.tormetra.widrive.shared.design.changeHighlightColor
import de.tormetra.widrive.shared.design.components.AddressText
import de.tormetra.widrive.shared.design.components.InteractionRow
import de.tormetra.widrive.shared.design.components.ListEntry
import de.tormetra.widrive.shared.ui.resources.Res
import de.tormetra.widrive.shared.ui.resources.baseline_storefront_24
import de.tormetra.widrive.shared.ui.resources.baseline_warehouse_24
import de.tormetra.widrive.shared.ui.resources.cta_execute
import de.tormetra.widrive.shared.ui.resources.cta_navigate
import de.tormetra.widrive.shared.ui.resources.ic_check_circle_24
import de.tormetra.widrive.shared.ui.resources.ic_location_24
import de.tormetra.widrive.shared.ui.resources.stop_open_with_completed_transfers
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.resources.vectorResource

@Composable
fun StopListEntryUi(stopId: String, onStopSelectionResult: (TourStopSelectionWarning) -> Unit = {}) {
    // The interaction is the only link to data and actions. The same object feeds the parameter
    // read below and both launched actions.
    val interaction = rememberStopListEntryUiInteraction(stopId)

    val param = interaction.getParam()
    // Coroutines launched from this scope are cancelled when the entry leaves the composition, so
    // a pending navigate or execute call does not outlive it.
    val scope = rememberCoroutineScope()

    // While the parameter is still null the function returns before emitting anything, so the
    // entry takes no space until data arrives.
    val paramValue = param.value ?: return

    // This call resolves to the private overload because it passes a non-null parameter object and
    // two no-argument lambdas.
    StopListEntryUi(
        param = paramValue,
        onShowRoute = { scope.launch { navigateToStop(interaction) } },
        onShowTourStop = { scope.launch { reportStopSelection(interaction, onStopSelectionResult) } },
    )
}

@Composable
private fun StopListEntryUi(
    param: StopListEntryUiParam,
    onShowRoute: () -> Unit,
    onShowTourStop: () -> Unit,
) {
    // A stop counts as active-and-current only when the tour is active and this stop is the
    // current one. A current stop on an inactive tour gets false here.
    val isActiveAndCurrent = param.isTourActive && param.state == StopListEntryUiParam.State.Current
    val requiresCompletionAttention = param.requiresCompletionAttention

    ListEntry(
        {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(param.locationName)
                }
            }
        },
        {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top,
            ) {
                Text(param.numberText)
                Text(param.etaText)
            }
        },
        {
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                AddressText(
                    line1 = param.addressLine1Text,
                    line2 = param.addressLine2Text,
                )
                // This warning chip is shown only for stops flagged for completion attention. Its
                // label formats the completed transfer count into the string resource.
                if (requiresCompletionAttention) {
                    AssistChip(
                        onClick = {},
                        label = {
                            Text(
                                stringResource(Res.string.stop_open_with_completed_transfers, param.completedTransferCount),
                                color = MaterialTheme.colorScheme.onErrorContainer,
                            )
                        },
                        leadingIcon = { Icon(Icons.Default.PriorityHigh, contentDescription = "") },
                    )
                }
                Column {
                    // Each customer gets its own bullet line. An empty list shows nothing, but the
                    // inner column is still emitted.
                    for (customer in param.customers) {
                        Text("• $customer")
                    }
                }

                // The action row appears only for the current stop. Both buttons are enabled only
                // while the tour is active, so a current stop on an inactive tour shows them
                // disabled.
                if (param.state == StopListEntryUiParam.State.Current) {
                    InteractionRow(
                        stringResource(Res.string.cta_navigate),
                        onShowRoute,
                        enabledLeft = param.isTourActive,
                        stringResource(Res.string.cta_execute),
                        onShowTourStop,
                        enabledRight = param.isTourActive,
                    )
                }
            }
        },
        {
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // A missing location type falls back to the generic location icon, the same one
                // used for customers.
                val locationTypePainter = when (param.locationType) {
                    StopListEntryUiParam.LocationType.Store -> Res.drawable.baseline_storefront_24
                    StopListEntryUiParam.LocationType.Storage -> Res.drawable.baseline_warehouse_24
                    StopListEntryUiParam.LocationType.Customer -> Res.drawable.ic_location_24
                    null -> Res.drawable.ic_location_24
                }

                Icon(
                    vectorResource(locationTypePainter),
                    "",
                    modifier = Modifier.size(24.dp),
                )
                // The check icon and time appear only for confirmed stops, so a confirmed time on
                // an unconfirmed stop stays hidden.
                if (param.isConfirmed) {
                    Icon(
                        painterResource(Res.drawable.ic_check_circle_24),
                        "",
                        Modifier.size(24.dp),
                        tint = if (param.hasChangedAmounts) changeHighlightColor else MaterialTheme.colorScheme.primaryContainer
                    )
                    if (param.confirmedTime != null) {
                        Text(
                            text = param.confirmedTime,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }
            }
        },
        { Icon(Icons.AutoMirrored.Default.Help, contentDescription = "") },
        onShowTourStop,
        isActiveAndCurrent,
        isActiveAndCurrent || requiresCompletionAttention,
        if (requiresCompletionAttention) MaterialTheme.colorScheme.errorContainer else null,
        !param.isTourActive,
    )
}
