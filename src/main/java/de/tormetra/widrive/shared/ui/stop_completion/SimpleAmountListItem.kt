/*
 * Renders one product amount as a card in a stop-completion list. The public entry gets UI state
 * for `amountId` from `rememberSimpleAmountListEntryUiInteraction` and draws nothing while that
 * state is null. Otherwise it hands the state to the private overload, which draws the product
 * name, a status icon and the amount texts. The icon, its tint and a struck-through planned amount
 * all depend on one test: the amount changed and the planned amount is not zero.
 */
package de.tormetra.widrive.shared.ui.stop_completion

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import de.tormetra.widrive.shared.design.changeHighlightColor
import de.tormetra.widrive.shared.ui.resources.Res
import de.tormetra.widrive.shared.ui.resources.ic_check_circle_24
import de.tormetra.widrive.shared.ui.resources.ic_close_24
import de.tormetra.widrive.shared.ui.resources.ic_info_24
import org.jetbrains.compose.resources.painterResource

@Composable
fun SimpleAmountListEntry(
    amountId: String
) {

    val interaction = rememberSimpleAmountListEntryUiInteraction(amountId)

    val param = interaction.param.value
    // With no param yet, the function returns early and no card or spacing is emitted.
    if(param == null){
        return
    }

    SimpleAmountListEntry(
        param = param
    )
}

@Composable
private fun SimpleAmountListEntry(
    param: SimpleAmountListEntryUiParam
) {
    ElevatedCard(
        modifier = Modifier
            .padding(
                PaddingValues(
                    horizontal = 8.dp,
                    vertical = 4.dp
                )
            )
    ) {
        Column(modifier = Modifier) {
            ListItem(
                headlineContent = {
                    Text(
                        text = param.productNameText,
                    )
                },
                leadingContent = {
                    Column(horizontalAlignment = Alignment.End) {

                        // The "changed and not zero" case takes priority over cancellation. For
                        // example, with changed=true, isShouldAmountZero=true and cancelled=true,
                        // the close icon is chosen.
                        val painter = if(param.amountChanged && !param.isShouldAmountZero) painterResource(Res.drawable.ic_info_24) else {
                            if(param.amountCancelled) painterResource(Res.drawable.ic_close_24)
                            else painterResource(Res.drawable.ic_check_circle_24)
                        }

                        // These branches mirror the painter's branches so each icon keeps its
                        // matching colour, so change both together.
                        val tint = if(param.amountChanged && !param.isShouldAmountZero) changeHighlightColor else {
                            if(param.amountCancelled) MaterialTheme.colorScheme.error
                            else MaterialTheme.colorScheme.primary
                        }

                        // With a null contentDescription, the icon is not announced.
                        Icon(painter = painter, contentDescription = null, tint = tint)
                    }
                },
                trailingContent = {
                    Column(modifier = Modifier.align(Alignment.End), horizontalAlignment = Alignment.Start) {
                        // The old planned amount appears struck through above the actual amount
                        // only in the changed, non-zero case.
                        if(param.amountChanged && !param.isShouldAmountZero) {
                            Text(
                                text = param.shouldAmountText,
                                modifier = Modifier.align(Alignment.End),
                                textDecoration = TextDecoration.LineThrough
                            )
                        }

                        // The actual amount is shown in every state.
                        Text(
                            text = param.actualAmountText,
                            modifier = Modifier.align(Alignment.End),
                        )
                    }
                }
            )
        }
    }
}
