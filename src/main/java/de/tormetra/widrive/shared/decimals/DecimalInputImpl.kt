/*
 * Parses typed text into a decimal capped at `fractions` fraction digits and a normalized display
 * string. Each property is computed once at construction from the ones above it.
 */
package de.tormetra.widrive.shared.decimals

import de.tormetra.widrive.shared.decimals.DecimalSeparator.Companion.decimalSeparatorChars
import kotlin.math.min

internal data class DecimalInputImpl(
    private val fractions: Int,
    private val decimalSeparator: DecimalSeparator,
    private val value: String
) : DecimalInput {

    private val inputValueFiltered: String =
        value.filter { it.isDigit() || (fractions > 0 && it in decimalSeparatorChars) }

    private val separatorIndex: Int =
        inputValueFiltered.indexOfAny(decimalSeparatorChars)

    private val digits = inputValueFiltered
        .filter { it.isDigit() }
        .let {
            // Keeps at most `fractions` digits after the first separator. Everything before that
            // separator is a digit, so separatorIndex also counts the integer digits; with
            // fractions 2, "12.345" gives index 2 and digits "1234".
            it.substring(
                0,
                if (separatorIndex == -1) {
                    it.length
                } else {
                    min(separatorIndex + fractions, it.length)
                }
            )
        }

    /**
     * Leading zeros are dropped via BigInteger for display only: "007" shows "7", while unscaled
     * stays "007".
     */
    private val integerDigits = (
            if (separatorIndex != -1) {
                if (separatorIndex == 0) {
                    ""
                } else {
                    digits.substring(0, min(separatorIndex, digits.length))
                }
            } else {
                digits
            }
            ).toBigIntegerOrNull()?.toString() ?: ""

    private val fraction = if (separatorIndex == -1) {
        null
    } else {
        digits.substring(min(separatorIndex, digits.length)).take(fractions)
    }

    override val decimalValue: DecimalValue? =
        if (digits.isNotEmpty()) {
            DecimalValue(
                unscaled = digits,
                scale = if (separatorIndex == -1) {
                    0
                } else {
                    // Counts the kept fraction digits: "1234" minus index 2 gives scale 2, which
                    // is 12.34.
                    digits.length - separatorIndex
                }
            )
        } else {
            null
        }

    /**
     * The separator appears only if one was typed, and always as the configured char: ",5" with
     * POINT shows ".5", and "12." stays "12.".
     */
    override val displayValue = listOfNotNull(integerDigits, fraction).joinToString(
        separator = separatorIndex.takeIf { it != -1 }?.let {
            decimalSeparator.char
        }?.toString() ?: ""
    )
}
