/*
 * Draws a small spacer and then a completion button whose enabled state and label text come from
 * the given TransferDetailsUiParam. Clicking the button calls the caller's onCompleteRequested
 * callback.
 */
package de.tormetra.widrive.shared.ui.transfer_details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import de.tormetra.widrive.shared.ui.resources.Res
import de.tormetra.widrive.shared.ui.resources.ic_finish

import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

@Composable
fun TransferDetailsActionBtns(
    param: TransferDetailsUiParam,
    onCompleteRequested : () -> Unit ){

    // Reading canFinish.value evaluates param.completeButtonEnabled, so the button's enabled flag
    // follows that field.
    val canFinish = derivedStateOf { param.completeButtonEnabled }

    // Leaves 4 dp of space above the button.
    Spacer(modifier = Modifier.size(4.dp))
    Button (
        onClick = onCompleteRequested,
        modifier = Modifier.fillMaxWidth(0.8f).padding(bottom = 4.dp),
        enabled = canFinish.value,
    ){
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically ){
            Icon(painterResource(Res.drawable.ic_finish), contentDescription = "finish")
            // completeButtonText is a string resource that is resolved at this point, so the label
            // follows the current locale.
            Text(stringResource(param.completeButtonText))
        }
    }
}
