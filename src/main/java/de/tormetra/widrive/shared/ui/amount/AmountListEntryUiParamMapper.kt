/*
 * Builds the display parameters for one amount row from the app State: it looks up the amount by
 * id, its transfer and packing unit, formats the should and actual quantities into aligned label
 * texts, and derives the editable input text, validation messages and enable or visibility flags.
 * toAmountListEntryUiParam is the entry point, and the internal helpers turn decimal digit lists
 * into strings and boolean flags. Localized strings come from the suspending getString, so the
 * mapper has to run inside a coroutine. Nothing is stored between calls; every value is read from
 * the receiver State.
 */
package de.tormetra.widrive.shared.ui.amount

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

import com.dranofen.pifk.DecimalInput
import com.dranofen.pifk.DecimalValue
import com.dranofen.pifk.StandardDecimalInput

import de.tormetra.widrive.app.model.Amount
import de.tormetra.widrive.app.model.DeliveryNoteQuantityField
import de.tormetra.widrive.app.model.DeliveryNoteQuantityValidationIssue
import de.tormetra.widrive.app.model.resolveName
import de.tormetra.widrive.app.model.TransferTypeEnum
import de.tormetra.widrive.app.state.State
import de.tormetra.widrive.shared.design.components.ContainerColors
import de.tormetra.widrive.shared.ui.resources.Res
import de.tormetra.widrive.shared.ui.resources.amount_is
import de.tormetra.widrive.shared.ui.resources.amount_should
import de.tormetra.widrive.shared.ui.resources.quantity_decimal_places_error_many
import de.tormetra.widrive.shared.ui.resources.quantity_decimal_places_error_one
import de.tormetra.widrive.shared.ui.resources.quantity_decimal_places_error_zero
import de.tormetra.widrive.shared.ui.resources.quantity_decimal_places_input_error_many
import de.tormetra.widrive.shared.ui.resources.quantity_decimal_places_input_error_one
import de.tormetra.widrive.shared.ui.resources.quantity_decimal_places_input_error_zero
import de.tormetra.widrive.shared.ui.resources.quantity_field_actual
import de.tormetra.widrive.shared.ui.resources.quantity_field_target

import org.jetbrains.compose.resources.getString

object AmountListEntryUiParamMapper {
    suspend fun State.toAmountListEntryUiParam(
        id: String
    ): AmountListEntryUiParam? {
        // An id that is not present in amounts yields null, so no row is built for it.
        val amount = amounts[id] ?: return null
        val amountEdit = amount.getEdit()
        val packingUnit = amount.getPackingUnit()
        val unit = packingUnit?.name
        val transfer = transfers[amount.transferId]
        val type = transfer?.getType()
        val transferType = TransferTypeEnum.fromId(type?.id)
        val shouldLabel = getString(Res.string.amount_should)
        val isLabel = getString(Res.string.amount_is)
        // Both labels are padded to the longer label so the colons line up; for example, labels of
        // length 4 and 3 give a width of 4, and the shorter label gets one trailing space.
        val labelWidth = maxOf(shouldLabel.length, isLabel.length)
        val currentUnit = unit ?: ""
        // Taking the separator from the input keeps the read-only texts and the edit field on the
        // same decimal character.
        val decimalSeparator = amountEdit.decimalInput.separatorChar

        val shouldValue = amount.getShouldDecimalValue()
        val actualValue = amount.getActualDecimalValue()
        val shouldValuePlain = amountText(shouldValue, unit, decimalSeparator)
        val actualValuePlain = amountText(actualValue, unit, decimalSeparator)
        // An amount that is not planned and has empty input shows a blank field rather than a
        // zero; otherwise the field shows the digits rebuilt from the input.
        val actualValueForEditing = when {
            !amount.isPlanned() && isInputValueEmpty(amountEdit.decimalInput, transferType) -> ""
            else -> deviatingAmountText(amountEdit.decimalInput)
        }

        // Values are right-aligned to the longer one; for example, "10 kg" next to "2,5 kg" gives
        // a width of 6, so the first becomes " 10 kg".
        val valueWidth = maxOf(shouldValuePlain.length, actualValuePlain.length)
        val shouldLabelFormatted = shouldLabel.padEnd(labelWidth)
        val isLabelFormatted = isLabel.padEnd(labelWidth)
        val shouldAmountFormatted = shouldValuePlain.padStart(valueWidth)
        val isAmountFormatted = actualValuePlain.padStart(valueWidth)
        val shouldText = "$shouldLabelFormatted: $shouldAmountFormatted"
        val actualText = "$isLabelFormatted: $isAmountFormatted"
        val positionCancelled = isPositionCancelled(actualValue)
        // The comparison uses the formatted strings, so trailing fraction zeros make no difference
        // ("2,50" and "2,5" both render as "2,5"). A cancelled position never counts as a change.
        val hasDifference = shouldValuePlain != actualValuePlain && !positionCancelled

        val isTransferCompleted = transfer?.isCompleted() == true
        // Unlike isAmountInputRowVisible below, input is also blocked once the transfer is
        // completed.
        val isAmountEnabled = amountEdit.isEnabled && !isTransferCompleted
        val amountVoid = amountEdit.isVoid()
        // Void amounts are drawn at 40% opacity.
        val voidAlpha = if (amountVoid) 0.4f else 1f

        // The selection is collapsed at the end of the text, so the cursor starts after the last
        // digit.
        val deviatingAmountFieldValue = TextFieldValue(
            text = actualValueForEditing,
            selection = TextRange(actualValueForEditing.length),
        )
        // A message is built only when the amount reports a precision issue for the current input.
        val quantityPrecisionIssue = amount.quantityValidationIssue(amountEdit.decimalInput)
        val quantityValidationErrorText = quantityPrecisionIssue?.let { issue ->
            quantityValidationMessage(issue)
        }
        // The error message has three variants chosen by the allowed decimal places: zero and one
        // have their own strings, and any other count is passed in as a format argument.
        val quantityConfirmInputError = if (!amountEdit.quantityInputError) {
            null
        } else {
            when (deliveryNoteQuantityDecimalPlaces) {
                0 -> getString(Res.string.quantity_decimal_places_input_error_zero)
                1 -> getString(Res.string.quantity_decimal_places_input_error_one)
                else -> getString(
                    Res.string.quantity_decimal_places_input_error_many,
                    deliveryNoteQuantityDecimalPlaces,
                )
            }
        }

        // Offsets inside the appended unit suffix map back to the end of the typed input.
        class DecimalInputOffsetMapping(val text: AnnotatedString) : OffsetMapping {
            /**
             * The transformed text is the input plus a space and the unit, so clamping to the
             * input length sends suffix positions to the end; for example, input "12" with unit
             * "kg" shows "12 kg", and offset 4 maps back to 2.
             */
            override fun transformedToOriginal(offset: Int): Int {
                return offset.coerceAtMost(text.text.length)
            }

            /**
             * The suffix is only appended after the input, so every position in the input keeps
             * its offset.
             */
            override fun originalToTransformed(offset: Int): Int {
                return offset
            }
        }

        // User notes are keyed by amount id and are separate from the server notes on the amount.
        val userNote = amountUserNotes[amount.id]
        return AmountListEntryUiParam(
            amountId = amount.id,
            containerColors = containerColors(amount),
            productNameText = amount.productName.resolveName(settings["PRODUCT_NAME_DISPLAY"]),
            productUnitText = currentUnit,
            confirmedIconAlpha = if (amount.isCompleted()) 1f else 0f,
            inputTextAlpha = voidAlpha,
            shouldAmountText = shouldText,
            actualAmountText = actualText,
            deviatingAmountText = deviatingAmountFieldValue,
            deviatingAmountTextVisualTransformation = VisualTransformation { text ->
                TransformedText(
                    AnnotatedString("${text.text} $currentUnit"),
                    offsetMapping = DecimalInputOffsetMapping(text)
                )
            },
            isAmountInputRowVisible = amountEdit.isEnabled,
            isInEditMode = isAmountEnabled,
            isConfirmButtonEnabled = isQuantityConfirmButtonEnabled(
                isTransferCompleted,
                deliveryNoteQuantityDecimalPlacesLoading,
                quantityPrecisionIssue,
                actualValueForEditing,
            ),
            isCancelDeviationEnabled = amount.isCompleted(),
            serverNote = amount.notes,
            userNote = userNote?.note,
            hasChanges = hasDifference,
            wasCancelled = positionCancelled,
            transferType = transferType,
            isShouldValueZero = shouldValue?.integerPart?.all { it == 0 } == true &&
                    shouldValue?.fractionPart?.all { it == 0 } == true,
            isTransferCompleted = isTransferCompleted,
            isReEditingCompletedAmount = amount.isCompleted() && amountEdit.isEnabled,
            quantityDecimalPlaces = deliveryNoteQuantityDecimalPlaces,
            quantityDecimalPlacesLoading = deliveryNoteQuantityDecimalPlacesLoading,
            quantityPrecisionError = quantityValidationErrorText,
            quantityInputErrorMessage = quantityConfirmInputError,
        )
    }

    /**
     * Picks the localized label of the affected field, then the plural variant by
     * allowedDecimalPlaces, passing the amount id, and for the many case the count, as format
     * arguments.
     */
    private suspend fun quantityValidationMessage(issue: DeliveryNoteQuantityValidationIssue): String {
        val fieldLabel = when (issue.field) {
            DeliveryNoteQuantityField.TARGET -> getString(Res.string.quantity_field_target)
            DeliveryNoteQuantityField.ACTUAL -> getString(Res.string.quantity_field_actual)
        }
        return when (issue.allowedDecimalPlaces) {
            0 -> getString(Res.string.quantity_decimal_places_error_zero, fieldLabel, issue.amountId)
            1 -> getString(Res.string.quantity_decimal_places_error_one, fieldLabel, issue.amountId)
            else -> getString(
                Res.string.quantity_decimal_places_error_many,
                fieldLabel,
                issue.amountId,
                issue.allowedDecimalPlaces,
            )
        }
    }

    private fun State.containerColors(amount: Amount): ContainerColors? {
        // If either packing-unit color is missing, the result is null, so a row never gets only
        // one of the two colors. color2 becomes the lid and color1 the body.
        val containerColor = amount.getPackingUnit()?.color2?.toComposeColor() ?: return null
        val contentColor = amount.getPackingUnit()?.color1?.toComposeColor() ?: return null
        return ContainerColors(lidColor = containerColor, bodyColor = contentColor)
    }

    /**
     * Reads the Int as 0xRRGGBB and forces full opacity, ignoring the top byte; for example,
     * 0x336699 gives red 0x33, green 0x66 and blue 0x99.
     */
    private fun Int.toComposeColor(): Color =
        Color(
            ((this shr 16) and 0xFF),
            ((this shr 8) and 0xFF),
            (this and 0xFF),
            255
        )

    /**
     * Integer digits are appended as they are, the fraction is cut after its last non-zero digit,
     * and the unit follows after a space. A null amount yields only the unit, or an empty string
     * if the unit is also null.
     */
    internal fun amountText(
        amount: DecimalValue?,
        unit: String?,
        separatorChar: Char = ','
    ): String {
        val sb = StringBuilder()
        amount?.integerPart?.forEach { sb.append(it) }

        amount?.fractionPart?.let { fp ->
            val lastNonZeroIndex = fp.indexOfLast { it != 0 }.inc()
            fp.take(lastNonZeroIndex).forEachIndexed { index, i ->
                if (index == 0) sb.append(separatorChar)

                sb.append(i)
            }
        }
        unit?.let {
            sb.append(" $unit")
        }
        return sb.toString()
    }

    /**
     * Rebuilds the input text from its digit list, but only when the raw value, after turning
     * commas into dots and dropping other characters, parses as a non-negative number. Otherwise
     * it returns an empty string.
     */
    internal fun deviatingAmountText(amount: DecimalInput): String {
        val sb = StringBuilder()
        if (!amount.value.isBlank()) {
            val number = amount.value
                .replace(",", ".")
                .filter { it.isDigit() || it == '.' }
                .toDoubleOrNull()
            if (number != null && number >= 0) {
                // separatorIndex counts the digits before the separator, and a negative value
                // means all digits are integer digits. For example, digits [1,2,5] with index 2
                // give "12", the separator, then "5". A separator with no fraction digits after it
                // is kept, as in "12,".
                val integerPart = amount.digits.takeIf { amount.separatorIndex >= 0 }
                    ?.take(amount.separatorIndex) ?: amount.digits
                val fractionPart = amount.digits.takeIf { amount.separatorIndex >= 0 }
                    ?.drop(amount.separatorIndex) ?: emptyList()
                integerPart.forEach { sb.append(it) }
                if (amount.separatorIndex >= 0) {
                    sb.append(amount.separatorChar)
                    fractionPart.forEach { sb.append(it) }
                }
            }
        }
        return sb.toString()
    }

    internal fun isInputValueEmpty(inputValue: StandardDecimalInput, transferType: TransferTypeEnum?): Boolean {
        // The input is empty when it is blank or has no digits. For any transfer type other than
        // COLLECT, including a null type, a zero value also counts as empty, while COLLECT keeps
        // an entered zero.
        return inputValue.value.isBlank()
                || inputValue.digits.isEmpty()
                || (transferType != TransferTypeEnum.COLLECT &&
                (inputValue.value == "0" + inputValue.separatorChar + "0"
                        || inputValue.digits.all { it == 0 }))
    }

    internal fun isQuantityConfirmButtonEnabled(
        isTransferCompleted: Boolean,
        quantityDecimalPlacesLoading: Boolean,
        quantityPrecisionIssue: DeliveryNoteQuantityValidationIssue?,
        storedInputText: String
    ): Boolean = !isTransferCompleted &&
        !quantityDecimalPlacesLoading &&
        quantityPrecisionIssue == null &&
        storedInputText.isNotBlank()

    private fun isPositionCancelled(actual: DecimalValue?): Boolean {
        // A null actual value, null digit lists or all-zero digits all count as cancelled; the
        // elvis operators bind tighter than &&, so each part defaults to true on its own.
        return actual?.integerPart?.all { it == 0 } ?: true &&
                actual?.fractionPart?.all { it == 0 } ?: true
    }
}
