/*
 * Draws one product row as a Material 3 list item: the item text as headline, the target value
 * alone or with the actual value below it, a leading slot, and optional action buttons at the end.
 * All content comes from the fields of ProductListItemParam. ActionBtnRow picks delete, edit and
 * confirm controls from the item's flags, and ClickableIconBox turns each icon into a 48dp
 * tappable box. Callbacks default to no-ops, so callers can pass only the actions they use.
 */
package de.tormetra.widrive.shared.ui.experimental

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import de.tormetra.widrive.shared.design.components.Container
import de.tormetra.widrive.shared.design.components.ContainerColors
import de.tormetra.widrive.shared.ui.resources.Res
import de.tormetra.widrive.shared.ui.resources.ic_check_24
import de.tormetra.widrive.shared.ui.resources.ic_check_circle_24
import de.tormetra.widrive.shared.ui.resources.ic_delete_24
import de.tormetra.widrive.shared.ui.resources.ic_edit_24
import de.tormetra.widrive.shared.ui.resources.ic_warning_24
import org.jetbrains.compose.resources.painterResource

@Composable
fun ProductListItem(
    item: ProductListItemParam,
    onDelete: () -> Unit = { },
    onEdit: () -> Unit = { },
    onConfirm: () -> Unit = { },
) {
    ListItem(
        headlineContent = {
            Text(item.itemText)
        },
        supportingContent = {
            if (item.actualValue != null) {
                // Once an actual value exists, both values get labels and the actual value is
                // bold; otherwise only the bare target value is shown.
                Text("Soll:${item.targetValue}")
                Text("Ist: ${item.actualValue}", fontWeight = FontWeight.Bold)
            } else {
                Text(item.targetValue)
            }
        },
        leadingContent = {
            if (item.actualValue == null && !item.showPackColors)
                Spacer(Modifier.size(40.dp))
            else Column(
                verticalArrangement = Arrangement.Center
            ) {
                // The warning icon appears only when an actual value is set, and it stacks above
                // the 40dp color box in the same column.
                if (item.actualValue != null) {
                    Icon(
                        painterResource(Res.drawable.ic_warning_24),
                        "",
                        Modifier.size(40.dp)
                    )
                }
                Box(
                    Modifier.size(40.dp)
                ) {
                    // If either color is null, the box stays empty but still takes 40dp, so the
                    // row's layout does not shift.
                    if (item.showPackColors && item.packingLidColor != null && item.packColor != null)
                        Container(
                            ContainerColors(
                                item.packingLidColor,
                                item.packColor
                            )
                        )
                }
            }
        },
        trailingContent = {
            if (item.showActionButtons)
                ActionBtnRow(item, onDelete, onEdit, onConfirm)
        }
    )
}

@Composable
private fun ActionBtnRow(
    item: ProductListItemParam,
    onDelete: () -> Unit,
    onEdit: () -> Unit,
    onConfirm: () -> Unit
) {
    Row {
        // Delete and edit are optional, so the row may hold zero, one or two leading buttons
        // before the last slot.
        if (item.showDeleteBtn) {
            ClickableIconBox(painterResource(Res.drawable.ic_delete_24), onDelete)
        }
        if (item.showEditBtn) {
            ClickableIconBox(painterResource(Res.drawable.ic_edit_24), onEdit)
        }
        // A checked item shows a non-clickable check-circle instead of the confirm button, even if
        // showCheckBtn is true.
        if (item.checked)
            Box(
                Modifier.size(48.dp),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painterResource(Res.drawable.ic_check_circle_24),
                    "",
                    Modifier.size(40.dp),
                    tint = MaterialTheme.colorScheme.primaryContainer
                )
            }
        else
            if (item.showCheckBtn) {
                // The confirm button appears only for an unchecked item with showCheckBtn set;
                // otherwise a 48dp spacer fills the last slot, keeping rows aligned.
                ClickableIconBox(painterResource(Res.drawable.ic_check_24), onConfirm)
            } else
                Spacer(Modifier.size(48.dp))
    }
}

@Composable
private fun ClickableIconBox(painter: Painter, onClick: () -> Unit) {
    // The 48dp box sets the tap area around the icon, and Role.Button tells accessibility services
    // the box acts as a button. The icon has no content description.
    Box(
        Modifier.size(48.dp)
            .clickable(role = Role.Button, onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painter,
            contentDescription = null
        )
    }
}
