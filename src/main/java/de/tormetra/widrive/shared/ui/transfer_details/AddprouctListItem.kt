/*
 * Renders one clickable Material 3 list item for a product, with the product name as headline and
 * an optional supporting line; a tap anywhere on the row calls onProductSelected.
 */
package de.tormetra.widrive.shared.ui.transfer_details

import androidx.compose.foundation.clickable
import androidx.compose.material.Text
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun AddProductListItem(
    productName: String,
    supportingText: String?,

    onProductSelected : () -> Unit,
) {
   ListItem(
            headlineContent = {

                Text(
                    text = productName,
                    style = MaterialTheme.typography.titleMedium,
                    color = MaterialTheme.colorScheme.onSurface
                )
            },

            modifier = Modifier.clickable(
                onClick = onProductSelected,
            ),

            supportingContent = supportingText?.let {
                {
                    // Reached only when supportingText is non-null, because let turns a null text
                    // into a null supportingContent, and the item then shows no second line.
                    Text(
                        text = supportingText,
                        style = MaterialTheme.typography.bodyMedium,
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                }
            },

    )

}
