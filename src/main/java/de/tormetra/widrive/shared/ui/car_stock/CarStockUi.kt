/*
 * Draws the car stock screen for one tour. The public CarStockUi gets an interaction for the tour
 * id and reads its param state. It wraps back navigation and view-mode changes in coroutines and
 * hands everything to the private CarStockUi. That overload keeps the chosen mode in local state
 * and fills a card with either the total stock list or a per-stop list. Both lists draw their rows
 * through ProductSection, and empty data falls back to EmptyStateView.
 */
package de.tormetra.widrive.shared.ui.car_stock

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import de.tormetra.widrive.app.model.local.CarStockViewMode
import de.tormetra.widrive.app.model.local.ProductUnit
import de.tormetra.widrive.app.model.resolveName
import de.tormetra.widrive.shared.ui.resources.Res
import de.tormetra.widrive.shared.ui.resources.ic_local_shipping_24
import de.tormetra.widrive.shared.ui.resources.no_car_stock_data_text
import de.tormetra.widrive.shared.ui.resources.no_car_stock_data_title
import de.tormetra.widrive.shared.ui.resources.table_title_product
import de.tormetra.widrive.shared.ui.resources.table_title_quantity

import kotlinx.coroutines.launch

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

@Composable
fun CarStockUi(
    tourId: String
) {
    // The interaction is remembered for this tourId. It supplies both the observed param and the
    // navigateBack and changeViewMode actions used below.
    val interaction = rememberCarStockUiInteraction(tourId)
    val param by interaction.getParam()
    val scope = rememberCoroutineScope()

    // Nothing is drawn while param is null. Because param is read through a delegated state, this
    // composable recomposes and continues past this point once a value arrives.
    val currentParam = param ?: return // Early return if param is null

    // The lambda is remembered per interaction and scope, so the same instance is passed down on
    // each recomposition. The click returns at once and navigateBack runs in the composition's
    // coroutine scope, which is cancelled when this composable leaves composition.
    val onNavigateBack = remember(interaction, scope) {
        {
            scope.launch {
                interaction.navigateBack()
            }
            // Without this trailing Unit, the lambda would return the Job from launch. Its
            // inferred type would then not match the () -> Unit parameter of the private overload.
            Unit
        }
    }

    // The same pattern as onNavigateBack, taking the chosen mode as its argument. The trailing
    // Unit again keeps the type (CarStockViewMode) -> Unit.
    val onViewModeChange = remember(interaction, scope) {
        { mode: CarStockViewMode ->
            scope.launch {
                interaction.changeViewMode(mode)
            }
            Unit
        }
    }

    CarStockUi(
        param = currentParam,
        onNavigateBack = onNavigateBack,
        onViewModeChange = onViewModeChange
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun CarStockUi(
    param: CarStockUiParam,
    onNavigateBack: () -> Unit,
    onViewModeChange: (CarStockViewMode) -> Unit
) {
    // The selection starts from param.selectedViewMode, but remember has no key. A later change to
    // param.selectedViewMode therefore does not reset it; only the button clicks below change it.
    var selectedViewMode by remember { mutableStateOf(param.selectedViewMode) }

    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = { Text("Stock") },
                navigationIcon = {
                    IconButton(onClick = onNavigateBack) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = "Zurück zum Dashboard"
                        )
                    }
                })
        },
        content = { paddingValues ->
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize()
                    .padding(16.dp)
            ) {
                // The two buttons share one row. itemShape(index, count = 2) rounds the outer
                // corners of the first and last button, so both calls must agree on the count.
                SingleChoiceSegmentedButtonRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 16.dp)
                ) {
                    // The onViewModeChange callback goes first, then the local selection changes.
                    // The card switches on this click without waiting for the interaction to
                    // finish.
                    SegmentedButton(
                        selected = selectedViewMode == CarStockViewMode.TOTAL,
                        onClick = {
                            onViewModeChange(CarStockViewMode.TOTAL)
                            selectedViewMode = CarStockViewMode.TOTAL
                        },
                        shape = SegmentedButtonDefaults.itemShape(index = 0, count = 2),
                        icon = {
                            SegmentedButtonDefaults.Icon(active = selectedViewMode == CarStockViewMode.TOTAL)
                        },
                        label = { Text("Gesamt") }
                    )
                    SegmentedButton(
                        selected = selectedViewMode == CarStockViewMode.PER_STOP,
                        onClick = {
                            onViewModeChange(CarStockViewMode.PER_STOP)
                            selectedViewMode = CarStockViewMode.PER_STOP
                        },
                        shape = SegmentedButtonDefaults.itemShape(index = 1, count = 2),
                        icon = {
                            SegmentedButtonDefaults.Icon(active = selectedViewMode == CarStockViewMode.PER_STOP)
                        },
                        label = { Text("Pro Stop") }
                    )
                }

                Card(modifier = Modifier.fillMaxWidth()) {
                    Column(modifier = Modifier.padding(16.dp)) {
                        // The card content follows the local selection rather than param, so it
                        // matches whichever segmented button is highlighted.
                        when (selectedViewMode) {
                            CarStockViewMode.TOTAL -> TotalStockView(param = param)
                            CarStockViewMode.PER_STOP -> PerStopView(param = param)
                        }
                    }
                }
            }
        })
}

@Composable
private fun TotalStockView(param: CarStockUiParam) {
    // productUnitQuantities maps keys to lists of ProductUnit-to-quantity entries. Only the values
    // are drawn, one ProductSection per map entry in map iteration order, and the keys themselves
    // never appear.
    if (param.productUnitQuantities.isEmpty()) {
        EmptyStateView()
    } else {
        // The header and divider sit outside the scrolling column, so the column titles stay in
        // place while the rows scroll.
        Column {
            TableHeader()
            HorizontalDivider()

            val scrollState = rememberScrollState()

            Column(
                modifier = Modifier.verticalScroll(scrollState)
            ) {
                param.productUnitQuantities.entries.forEach { entry ->
                    ProductSection(
                        entries = entry.value,
                        param = param
                    )
                }
            }
        }
    }
}

@Composable
private fun PerStopView(param: CarStockUiParam) {
    // This branch passes its own message, so EmptyStateView shows that single line instead of the
    // default title and text resources.
    if (param.loadingsByStop.isEmpty()) {
        EmptyStateView("Keine Stop-Daten verfügbar")
    } else {
        val scrollState = rememberScrollState()

        Column(
            modifier = Modifier.verticalScroll(scrollState)
        ) {
            // Stop numbers come from the map's iteration order and start at 1. With four stops,
            // the entry at index 3 shows "4" and is the only one where isLastStop is true.
            param.loadingsByStop.entries.withIndex().forEach { (index, entry) ->
                val locationName = entry.key.name ?: ""
                val stopNumber = index + 1
                val isLastStop = index == param.loadingsByStop.size - 1

                StopCard(
                    stopNumber = stopNumber,
                    stopName = locationName,
                    products = entry.value,
                    isLastStop = isLastStop,
                    param = param
                )
            }
        }
    }
}

@Composable
private fun StopCard(
    stopNumber: Int,
    stopName: String,
    products: List<Map.Entry<ProductUnit, Double>>,
    isLastStop: Boolean,
    param: CarStockUiParam
) {
    // Cards are spaced 16 dp apart. The last card gets no bottom padding, so no gap is left below
    // the final stop.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = if (isLastStop) 0.dp else 16.dp)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Surface(
                modifier = Modifier.padding(end = 12.dp),
                shape = MaterialTheme.shapes.small,
                color = MaterialTheme.colorScheme.primaryContainer
            ) {
                Text(
                    text = stopNumber.toString(),
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
                    style = MaterialTheme.typography.labelLarge,
                    fontWeight = FontWeight.Bold,
                    color = MaterialTheme.colorScheme.onPrimaryContainer
                )
            }

            Text(
                text = stopName,
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.SemiBold
            )
        }

        val shape = MaterialTheme.shapes.medium
        // A stop with no entries still shows its header, followed by a placeholder text instead of
        // product rows.
        if (products.isEmpty()) {
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = shape,
                tonalElevation = 1.dp
            ) {
                Text(
                    text = "Keine Produkte geladen",
                    modifier = Modifier.padding(12.dp),
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
        } else {
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = shape,
                tonalElevation = 1.dp
            ) {
                Column(modifier = Modifier.padding(12.dp)) {
                    // Entries are grouped by productName, so all units of one product end up in a
                    // single ProductSection. groupBy keeps the order in which each product first
                    // appears in the list.
                    val groupedByProduct = products.groupBy { it.key.productName }

                    groupedByProduct.entries.forEachIndexed { index, entry ->
                        ProductSection(
                            entries = entry.value,
                            param = param
                        )

                        // Dividers go only between groups. With three products, the groups at
                        // index 0 and 1 are followed by a divider and the last one is not.
                        if (index < groupedByProduct.size - 1) {
                            HorizontalDivider(
                                modifier = Modifier.padding(vertical = 8.dp),
                                color = MaterialTheme.colorScheme.outlineVariant
                            )
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun ProductSection(
    entries: List<Map.Entry<ProductUnit, Double>>,
    param: CarStockUiParam
) {
    // Each entry becomes one row: the name takes two thirds of the width and the quantity one
    // third. These 2f and 1f weights match the TableHeader columns, so values line up under their
    // titles.
    entries.forEach { (productUnit, quantity) ->
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The shown name comes from resolveName applied with the param's displayNameSetting,
            // not from productName directly.
            Text(
                text = productUnit.productName.resolveName(param.displayNameSetting),
                modifier = Modifier.weight(2f),
                style = MaterialTheme.typography.bodyMedium
            )

            // toInt truncates toward zero, so a quantity of 2.7 is shown as "2 x " followed by the
            // unit name. Fractional amounts are never displayed.
            Text(
                text = "${quantity.toInt()} x ${productUnit.unitName}",
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.bodyLarge,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.End
            )
        }

        // Every row, including the last in a section, is followed by this inset divider. In the
        // per-stop card it sits directly above the group divider.
        HorizontalDivider(
            modifier = Modifier.padding(start = 8.dp),
            color = MaterialTheme.colorScheme.surfaceVariant
        )
    }
}

@Composable
private fun TableHeader() {
    // The weights must stay equal to those in ProductSection, or the quantity column no longer
    // aligns with its title.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = stringResource(Res.string.table_title_product),
            modifier = Modifier.weight(2f),
            style = MaterialTheme.typography.labelLarge,
            fontWeight = FontWeight.Bold
        )
        Text(
            text = stringResource(Res.string.table_title_quantity),
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.labelLarge,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.End
        )
    }
}

@Composable
private fun EmptyStateView(message: String? = null) {
    // With no message, the view shows the default title plus an explanatory text from resources.
    // With a message, it shows only that message and no second line.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // A null contentDescription marks the truck icon as decorative, so accessibility services
        // skip it.
        Icon(
            painter = painterResource(Res.drawable.ic_local_shipping_24),
            contentDescription = null,
            modifier = Modifier.padding(bottom = 16.dp),
            tint = MaterialTheme.colorScheme.secondary.copy(alpha = 0.6f)
        )

        Text(
            text = message ?: stringResource(Res.string.no_car_stock_data_title),
            style = MaterialTheme.typography.bodyLarge,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center
        )

        // The explanatory line belongs to the default title and is left out whenever a caller
        // supplies its own message.
        if (message == null) {
            Text(
                text = stringResource(Res.string.no_car_stock_data_text),
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.7f),
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(top = 8.dp)
            )
        }
    }
}
