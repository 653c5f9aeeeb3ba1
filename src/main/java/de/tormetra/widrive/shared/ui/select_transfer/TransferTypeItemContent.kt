/*
 * Shows one clickable card for the transfer type at a given position in a fixed list, and reports
 * a tap back through the callback given at construction. The list and callback are set once per
 * instance, and the instance is then invoked once per row with that row's index, so the index must
 * fall within the list.
 */
package de.tormetra.widrive.shared.ui.select_transfer

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import de.tormetra.widrive.app.model.TransferTypeEnum

/**
 * Renders content for a single transfer-type item keyed by index.
 */
internal class TransferTypeItemContent(
    private val items: List<TransferTypeEnum>,
    private val onTypeSelected: (TransferTypeEnum) -> Unit,
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        // Throws IndexOutOfBoundsException when index is outside 0 until items.size; with three
        // items, index 3 fails here.
        val transferType = items[index]
        // Keyed on both the callback and the item, so recompositions reuse the same click lambda
        // until either one changes.
        val onCardClicked: () -> Unit = remember(onTypeSelected, transferType) { { onTypeSelected(transferType) } }
        // The vertical padding comes before clickable, so the 4 dp gap above and below each card
        // lies outside the tap area.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 4.dp)
                .clickable(onClick = onCardClicked),
            elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Shows only the enum's label text, at a fixed 20 sp size in the theme's onSurface
                // colour.
                Text(
                    text = transferType.label,
                    fontSize = 20.sp,
                    color = MaterialTheme.colorScheme.onSurface
                )
            }
        }
    }

}
