/*
 * Shows the completion screen for one stop. It maps each app state emission through
 * StopCompletionUiParamMapper into a screen param and draws nothing until the first mapped value
 * arrives. Back, confirm and correct actions go back to the app through coroutines launched in the
 * composition's scope. The private overload lays out a pinned stop header, then one pinned card
 * per entry group with its amount rows, the signature block and a single action button. The
 * button's action and its label are both chosen in the same order: error first, then not yet
 * confirmed, then back.
 */
package de.tormetra.widrive.shared.ui.stop_completion

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import de.tormetra.widrive.app.model.TransferTypeEnum
import de.tormetra.widrive.shared.design.components.AddressText
import de.tormetra.widrive.shared.design.components.ListEntry
import de.tormetra.widrive.shared.ui.appErrorMessage
import de.tormetra.widrive.shared.ui.byteArrayToImageBitmap
import de.tormetra.widrive.shared.ui.LocalApp
import de.tormetra.widrive.shared.ui.resources.Res
import de.tormetra.widrive.shared.ui.resources.confirm_delivery_cta
import de.tormetra.widrive.shared.ui.resources.correct_quantities_cta
import de.tormetra.widrive.shared.ui.resources.back_to_stops_cta
import de.tormetra.widrive.shared.ui.resources.ic_list_check_24
import de.tormetra.widrive.shared.ui.resources.ic_location_24
import de.tormetra.widrive.shared.ui.resources.baseline_storefront_24
import de.tormetra.widrive.shared.ui.resources.baseline_warehouse_24
import de.tormetra.widrive.shared.ui.resources.no_sigPersName_text
import de.tormetra.widrive.shared.ui.resources.sigPersName_textfield_label
import de.tormetra.widrive.shared.ui.resources.transfertype_unknown
import de.tormetra.widrive.shared.ui.select_stop.StopListEntryUiParam
import de.tormetra.widrive.shared.ui.stop_completion.mapper.StopCompletionUiParamMapper
import de.tormetra.widrive.shared.ui.stop_completion.params.StopCompletionConfirmationUiParam
import de.tormetra.widrive.shared.ui.stop_completion.params.StopCompletionHeaderUiParam
import de.tormetra.widrive.shared.ui.stop_completion.params.StopCompletionUIParam
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.resources.vectorResource

@Composable
fun StopCompletionUI(tourId: String?, stopId: String) {
    val app = LocalApp.current
    // The flow is remembered with app and stopId as keys, so collectAsState keeps one collection
    // running across recompositions and starts a new one only when the stop or app changes. Before
    // the first emission the value is the null initial value.
    val paramState by remember(app, stopId) { app.state.map { with(StopCompletionUiParamMapper) { it.mapStopCompletionUiParam(stopId) } } }.collectAsState(null)
    val scope = rememberCoroutineScope()
    // While no mapped param exists yet, the composable returns early and draws nothing, not even
    // the top bar.
    val param = paramState ?: return

    StopCompletionUI(
        param = param,
        onBack = {
            if (tourId != null) {
                // With a tour id, back goes to tour-aware navigation. Without one (null), it falls
                // back to plain back navigation below.
                scope.launch { app.navigateBackWithTour(tourId) }
            } else {
                scope.launch { app.navigateBack() }
            }
        },
        onConfirmDelivery = {
            scope.launch { app.confirmDelivery(stopId) }
        },
        onCorrectQuantities = {
            scope.launch { app.correctQuantities(stopId) }
        }
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun StopCompletionUI(
    param: StopCompletionUIParam,
    onBack: () -> Unit,
    onConfirmDelivery: () -> Unit,
    onCorrectQuantities: () -> Unit
) {
    // Remembered so the same host, with any snackbar it is showing, survives recomposition.
    val snackbarHostState = remember { SnackbarHostState() }
    val error = param.error
    val errorMessage = error?.let { appErrorMessage(it) }

    Scaffold(
        topBar = {
            TopAppBar(
                navigationIcon = {
                    IconButton(
                        onClick = onBack,
                        content = `ComposableSingletons$StopCompletionUIKt`.`lambda$-821107346`
                    )
                },
                title = {
                    if(param.confirmation.isConfimed) {
                        // Shown once the confirmation flag is set. Otherwise the title below, used
                        // before confirmation, is shown.
                        Text(text = "Lieferungsübersicht")
                    } else {
                        Text(text = "Lieferscheinbestätigung")
                    }
                }
            )
        },
        snackbarHost = {
            SnackbarHost(snackbarHostState, snackbar = `ComposableSingletons$StopCompletionUIKt`.`lambda$1194372705`)
        },
    ) { paddingValues ->
        Column(
            modifier = Modifier.padding(paddingValues)
        ) {
            // Read once, so the click handler and the button label below decide from the same
            // value.
            val isConfirmed = param.confirmation.isConfimed
            LazyColumn(
                modifier = Modifier.fillMaxHeight(1f),
            ) {
                // In a lazy list each sticky header stays pinned only until the next one pushes it
                // out. This stop header therefore gives way to the first group card, and each
                // group card stays pinned over its own amount rows.
                stickyHeader {
                    StopCompletionHeader(param.header)
                }
                // Each entry splits into the card data for the group and the details that hold its
                // amount ids.
                param.entries.forEach { (listEntry, details) ->
                    stickyHeader {
                        ElevatedCard(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    horizontal = 8.dp,
                                    vertical = 4.dp
                                )
                        ) {
                            ListItem(
                                headlineContent = {
                                    Text(listEntry.headlineText ?: stringResource(Res.string.transfertype_unknown))
                                },
                                colors = ListItemDefaults.colors(
                                    containerColor = if(listEntry.transferType != null
                                        && listEntry.transferType == TransferTypeEnum.COLLECT){
                                        // Only groups whose transferType is COLLECT get the
                                        // tertiary container. A null or any other type falls to
                                        // the primary container.
                                        MaterialTheme.colorScheme.tertiaryContainer
                                    } else {
                                        MaterialTheme.colorScheme.primaryContainer
                                    },
                                    headlineColor = MaterialTheme.colorScheme.onPrimaryContainer
                                )
                            )
                        }
                    }
                    // Each amount id is its own item key. Ids must be unique across all groups,
                    // because a lazy list does not accept duplicate keys.
                    items(
                        details.amountIds,
                        key = { it }
                    ) { amountId ->
                        SimpleAmountListEntry(amountId)
                    }
                }
                // The signature block comes after every group. It may draw nothing, as
                // StopCompletionConfirmation shows.
                item {
                    StopCompletionConfirmation(param.confirmation)
                }
                item {
                    Button(
                        onClick = {
                            when {
                                // Example: with an error present on an already confirmed stop, the
                                // click still opens quantity correction, not back navigation.
                                error != null -> onCorrectQuantities()
                                !isConfirmed -> onConfirmDelivery()
                                else -> onBack()
                            }
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        contentPadding = PaddingValues(vertical = 12.dp)
                    ) {
                        // The icon is decorative, so its contentDescription is empty and the label
                        // carries the meaning.
                        Icon(
                            imageVector = vectorResource(Res.drawable.ic_list_check_24),
                            contentDescription = "",
                            modifier = Modifier.size(20.dp)
                        )
                        Spacer(Modifier.width(8.dp))
                        Text(
                            when {
                                // The label follows the click action's order.
                                error != null -> stringResource(Res.string.correct_quantities_cta)
                                !isConfirmed -> stringResource(Res.string.confirm_delivery_cta)
                                else -> stringResource(Res.string.back_to_stops_cta)
                            }
                        )
                    }
                }
            }
        }
    }

    // The effect restarts only when error changes. A new error cancels the previous run and shows
    // its own message, while recomposing with an equal error does not show it again. errorMessage
    // is the one captured when that run was launched.
    LaunchedEffect(error) {
        if (errorMessage != null) {
            snackbarHostState.showSnackbar(errorMessage)
        }
    }
}

/**
 * Builds the pinned stop summary. The title is the headline, the stop number and ETA form the
 * overline, the two address lines sit below, and an icon chosen by location type goes at the end.
 */
@Composable
private fun StopCompletionHeader(param: StopCompletionHeaderUiParam) {
    ListEntry(
        headlineContent = {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = param.title
                    )
                }
            }
        },
        overlineContent = {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                // The number is prefixed with "#" and followed by the ETA text on the same row.
                Text(text = "# ${param.number}")
                Text(text = param.etaText)
            }
        },
        supportingContent = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                AddressText(
                    param.addressLine1Text,
                    param.addressLine2Text
                )
            }
        },
        trailingContent = {
            Icon(
                imageVector = when (param.locationType) {
                    // A missing location type uses the same generic pin icon as Customer.
                    null -> vectorResource(Res.drawable.ic_location_24)
                    StopListEntryUiParam.LocationType.Store -> vectorResource(Res.drawable.baseline_storefront_24)
                    StopListEntryUiParam.LocationType.Storage -> vectorResource(Res.drawable.baseline_warehouse_24)
                    StopListEntryUiParam.LocationType.Customer -> vectorResource(Res.drawable.ic_location_24)
                },
                contentDescription = "",
                modifier = Modifier.size(24.dp)
            )
        },
        disabled = false
    )
}

/**
 * Draws the signature section only when the signature bytes decode to an image. If decoding
 * returns null, nothing is drawn, and that includes the signer name.
 */
@Composable
private fun StopCompletionConfirmation(
    param: StopCompletionConfirmationUiParam
) {
    val signatureImageBitmap = byteArrayToImageBitmap(param.signature)
    if (signatureImageBitmap != null) {
        Column(
            modifier = Modifier.padding(4.dp)
        ) {
            Text(
                text = "Unterschrift",
                style = MaterialTheme.typography.titleMedium
            )
            // The background is inverseSurface in dark theme and surface otherwise, framed by a
            // fixed 1dp black border whatever the theme.
            Image(
                bitmap = signatureImageBitmap,
                contentDescription = "",
                modifier = Modifier
                    .background(
                        color = if (isSystemInDarkTheme()) MaterialTheme.colorScheme.inverseSurface
                        else MaterialTheme.colorScheme.surface
                    )
                    .border(
                        border = BorderStroke(1.dp, Color.Black)
                    )
            )
            // Label for the signer's name, with space above to set it apart from the image.
            Text(
                text = stringResource(Res.string.sigPersName_textfield_label),
                modifier = Modifier.padding(top = 8.dp, ),
                style = MaterialTheme.typography.titleMedium
            )
            // A null sigPersName shows the placeholder resource instead. The text is limited to
            // 60% of the available width.
            Text(
                modifier = Modifier
                    .padding(4.dp)
                    .fillMaxWidth(fraction = 0.6f),
                text = param.sigPersName ?: stringResource(Res.string.no_sigPersName_text),
                style = MaterialTheme.typography.titleSmall
            )
        }
    }
}
