/*
 * Draws one amount entry from the param of an interaction remembered for amountId. Every text,
 * flag and alpha shown comes from that param. Each amount action is launched as a coroutine in the
 * composition's scope with the interaction as target. Note edits bypass the interaction and go up
 * through onUpdateAmountUserNote with the amount id, where null deletes the note. The deviation
 * input row and the note dialog appear only while their flags are set. The checkbox shows as
 * checked whenever confirmedIconAlpha is above zero.
 */
package de.tormetra.widrive.shared.ui.amount

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import de.tormetra.widrive.app.model.TransferTypeEnum
import de.tormetra.widrive.shared.design.changeHighlightColor
import de.tormetra.widrive.shared.design.components.Container
import de.tormetra.widrive.shared.design.components.NoteDialog
import de.tormetra.widrive.shared.design.components.NoteSection
import de.tormetra.widrive.shared.ui.resources.Res
import de.tormetra.widrive.shared.ui.resources.amount_label_actually_collected
import de.tormetra.widrive.shared.ui.resources.amount_label_actually_delivered
import de.tormetra.widrive.shared.ui.resources.ic_edit_note_24
import de.tormetra.widrive.shared.ui.resources.ic_note_add_24
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

/**
 * One amount row of a transfer: product, unit, target and actual quantity, the confirm checkbox,
 * the deviation input and the notes. Nothing is drawn until the amount's param has loaded.
 */
@Composable
fun AmountListEntryUi(
    amountId: String,
    checkboxIndex: Int,
    transfertype: TransferTypeEnum?,
    openNoteList: (List<String>) -> Unit,
    onUpdateAmountUserNote: (String, String?) -> Unit,
) {
    // The interaction provides both the param read below and the target of every action launched
    // in this row.
    val interaction = rememberAmountListEntryUiInteraction(amountId)
    // The early return also skips the note dialog at the end, so it cannot show before the param
    // has loaded.
    val param = interaction.param.value ?: return
    // Coroutines launched here are cancelled when the row leaves composition, so an action still
    // running is cut off then.
    val scope = rememberCoroutineScope()
    // Plain remember: whether the dialog is open is forgotten when the row leaves composition.
    val showNoteDialog = remember { mutableStateOf(false) }

    // A null transfer type confirms nothing, as in the interaction.
    val onConfirm: () -> Unit = {
        transfertype?.let { type -> scope.launch { completeAmountAction(interaction, type) } }
    }

    Column(modifier = Modifier.fillMaxWidth()) {
        ListItem(
            leadingContent = { Container(param.containerColors) },
            headlineContent = {
                Text(param.productNameText, modifier = Modifier.alpha(param.inputTextAlpha))
            },
            supportingContent = {
                Column(modifier = Modifier.alpha(param.inputTextAlpha)) {
                    Text(param.productUnitText)
                    // Labels and values are padded by the mapper, so a monospace font lines them up.
                    Text(param.shouldAmountText, fontFamily = FontFamily.Monospace)
                    // Only the actual amount is tinted, and only when the param reports changes;
                    // Unspecified keeps the colour of the surrounding text style.
                    Text(
                        param.actualAmountText,
                        fontFamily = FontFamily.Monospace,
                        color = if (param.hasChanges) changeHighlightColor else Color.Unspecified,
                    )
                }
            },
            trailingContent = {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The same dialog opens from this icon and from the user note in NoteSection.
                    IconButton(onClick = { showNoteDialog.value = true }) {
                        // The add icon shows while there is no note or only a blank one; otherwise
                        // the edit icon shows.
                        Icon(
                            painter = painterResource(
                                if (param.userNote.isNullOrBlank()) Res.drawable.ic_note_add_24 else Res.drawable.ic_edit_note_24
                            ),
                            contentDescription = null,
                        )
                    }
                    // The edit button opens the deviation input; it is hidden while the input is open.
                    if (!param.isAmountInputRowVisible) {
                        // Disabled once the transfer is completed, so no deviation can be started
                        // on a completed transfer.
                        IconButton(
                            onClick = { scope.launch { enableAmountDeviationAction(interaction) } },
                            enabled = !param.isTransferCompleted,
                            content = ComposableSingletonsAmountListEntryUi.editIconLambda,
                        )
                    }
                    // Checking confirms the amount; a confirmed amount cannot be unchecked here.
                    Checkbox(
                        checked = param.confirmedIconAlpha > 0f,
                        onCheckedChange = { checked -> if (checked) onConfirm() },
                        enabled = param.isConfirmButtonEnabled,
                        modifier = Modifier.testTag("amount_checkbox_$checkboxIndex"),
                    )
                }
            },
        )

        // This row and the edit button above both depend on isAmountInputRowVisible, so exactly
        // one of them is shown.
        if (param.isAmountInputRowVisible) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The input error takes precedence over the precision error; with neither, no
                // supporting text is shown and the field is not marked as an error.
                val errorText = param.quantityInputErrorMessage ?: param.quantityPrecisionError
                // The field shows deviatingAmountText from the param, and each keystroke launches
                // its own change action with the new text. The label says collected only for
                // COLLECT; any other type, null included, gets the delivered label.
                OutlinedTextField(
                    value = param.deviatingAmountText,
                    onValueChange = { value ->
                        scope.launch { changeAmountDeviationAction(interaction, value.text) }
                    },
                    modifier = Modifier.weight(1f),
                    enabled = param.isInEditMode,
                    label = {
                        Text(
                            stringResource(
                                if (param.transferType == TransferTypeEnum.COLLECT) Res.string.amount_label_actually_collected
                                else Res.string.amount_label_actually_delivered
                            )
                        )
                    },
                    supportingText = errorText?.let { { Text(it) } },
                    isError = errorText != null,
                    visualTransformation = param.deviatingAmountTextVisualTransformation,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
                    singleLine = true,
                )
                // Closes the deviation input through the interaction, when the param allows it.
                IconButton(
                    onClick = { scope.launch { disableAmountDeviationAction(interaction) } },
                    enabled = param.isCancelDeviationEnabled,
                    content = ComposableSingletonsAmountListEntryUi.closeIconLambda,
                )
                // Runs the same confirm as the checkbox, so with a null transfer type it does
                // nothing.
                IconButton(
                    onClick = onConfirm,
                    enabled = param.isConfirmButtonEnabled,
                    content = ComposableSingletonsAmountListEntryUi.checkIconLambda,
                )
            }
        }

        // Server notes open the caller's note list. The user note is shown whenever it is not
        // null, even if blank.
        NoteSection(
            serverNotes = param.serverNote,
            userNote = param.userNote,
            onUserNoteClick = { showNoteDialog.value = true },
            onServerNoteClick = { openNoteList(param.serverNote) },
            compactDesign = true,
            showUserNote = param.userNote != null,
        )
    }

    if (showNoteDialog.value) {
        // onChangeDebounced closes the dialog, so a pause in typing saves the note and closes the
        // dialog at once.
        NoteDialog(
            initialValue = param.userNote,
            onDismiss = { showNoteDialog.value = false },
            onDeleteNote = {
                onUpdateAmountUserNote(amountId, null)
                showNoteDialog.value = false
            },
            onChangeDebounced = { note ->
                onUpdateAmountUserNote(amountId, note)
                showNoteDialog.value = false
            },
        )
    }
}
