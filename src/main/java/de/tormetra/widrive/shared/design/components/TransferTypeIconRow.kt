/*
 * Draws a small pill-shaped badge of three icons that shows which way a transfer goes, with icon
 * order and colours chosen by the transfer type. It keeps no state, and each branch builds its own
 * Row, so changing one branch leaves the other as it is.
 */
package de.tormetra.widrive.shared.design.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.tormetra.widrive.app.model.TransferTypeEnum
import de.tormetra.widrive.shared.ui.resources.Res
import de.tormetra.widrive.shared.ui.resources.ic_airport_shuttle_20
import de.tormetra.widrive.shared.ui.resources.ic_arrow_forward_20
import de.tormetra.widrive.shared.ui.resources.ic_storefront_20
import org.jetbrains.compose.resources.painterResource

/**
 * Takes a nullable type. For null, or any value other than DELIVER and COLLECT, it draws nothing,
 * so callers get no empty space or placeholder.
 */
@Composable
fun TransferTypeIconRow(
    type: TransferTypeEnum?
) {
    // The when is complete only because of its else branch, so a new enum value falls silently
    // into the empty case.
    when (type) {
        TransferTypeEnum.DELIVER -> {
            // The background comes before the padding, so the CircleShape fill also covers the 4
            // dp space around the icons.
            Row(
                modifier = Modifier
                    .background(
                        color = MaterialTheme.colorScheme.primaryContainer,
                        shape = CircleShape
                    )
                    .padding(4.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icons read left to right as source, arrow, destination: here the shuttle
                // goes to the storefront.
                Icon(
                    painter = painterResource(Res.drawable.ic_airport_shuttle_20),
                    contentDescription = "shuttle",
                    tint = MaterialTheme.colorScheme.onPrimaryContainer
                )
                Icon(
                    painter = painterResource(Res.drawable.ic_arrow_forward_20),
                    contentDescription = "arrowRight",
                    tint = MaterialTheme.colorScheme.onPrimaryContainer
                )
                Icon(
                    painter = painterResource(Res.drawable.ic_storefront_20),
                    contentDescription = "storefront",
                    tint = MaterialTheme.colorScheme.onPrimaryContainer
                )
            }
        }
        // Mirrors the DELIVER branch with the icon order reversed and tertiary container colours,
        // so the two types differ in both direction and colour.
        TransferTypeEnum.COLLECT -> {
            Row(
                modifier = Modifier
                    .background(
                        color = MaterialTheme.colorScheme.tertiaryContainer,
                        shape = CircleShape
                    )
                    .padding(4.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Each tint is the on-container colour that matches the background, so the icons
                // stay readable against it.
                Icon(
                    painter = painterResource(Res.drawable.ic_storefront_20),
                    contentDescription = "storefront",
                    tint = MaterialTheme.colorScheme.onTertiaryContainer
                )
                Icon(
                    painter = painterResource(Res.drawable.ic_arrow_forward_20),
                    contentDescription = "arrowRight",
                    tint = MaterialTheme.colorScheme.onTertiaryContainer
                )
                Icon(
                    painter = painterResource(Res.drawable.ic_airport_shuttle_20),
                    contentDescription = "shuttle",
                    tint = MaterialTheme.colorScheme.onTertiaryContainer
                )
            }
        }
        else -> {}
    }
}
