/*
 * Checks typed quantity text against a decimal-place limit and applies the result to an
 * AmountEdit. update calls accepts with the same arguments. It then stores the new input and
 * clears the error flag, or keeps the old input and sets the flag.
 */
package de.tormetra.widrive.app.model

import com.dranofen.pifk.StandardDecimalInput
import com.dranofen.pifk.fractionDigitCount

object DeliveryNoteQuantityInputPolicy {

    fun accepts(rawValue: String, separatorChar: Char, alternativeSeparatorChars: CharSequence,
                allowedDecimalPlaces: Int): Boolean {
        val digitCount = fractionDigitCount(input = StandardDecimalInput(value = rawValue,
            separator = separatorChar, alternativeSeparators = alternativeSeparatorChars),
            alternativeSeparators = alternativeSeparatorChars)
        // The limit passes through sanitize first. A request of 25 or -1 becomes 1, so text with
        // two fraction digits is then rejected.
        return digitCount <= DeliveryNoteQuantityDecimalPlaces.sanitize(allowedDecimalPlaces)
    }

    fun update(current: AmountEdit, rawValue: String, separatorChar: Char,
               alternativeSeparatorChars: CharSequence, allowedDecimalPlaces: Int): AmountEdit {
        // The input is built before the check but is only stored when the check passes.
        val input = StandardDecimalInput(value = rawValue, separator = separatorChar,
            alternativeSeparators = alternativeSeparatorChars)
        return if (accepts(rawValue = rawValue, separatorChar = separatorChar,
                alternativeSeparatorChars = alternativeSeparatorChars, allowedDecimalPlaces = allowedDecimalPlaces)) {
            current.copy(decimalInput = input, quantityInputError = false)
        } else {
            // Rejected input keeps the previous value and only flags the error.
            current.copy(quantityInputError = true)
        }
    }
}
