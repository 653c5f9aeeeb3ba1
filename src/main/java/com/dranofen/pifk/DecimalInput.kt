package com.dranofen.pifk

/**
 * A typed decimal number. [digits] are the digits of [value] in order; the first
 * [separatorIndex] of them are the integer part and the rest the fraction. A negative
 * [separatorIndex] means no separator, so all digits are the integer part.
 */
interface DecimalInput {
    val value: String
    val separatorChar: Char
    val digits: List<Int>
    val separatorIndex: Int
}

/**
 * Counts the digits after the first separator ([DecimalInput.separatorChar] or one of
 * [alternativeSeparators]) in the input's value, so "1,25" has 2. A value without any separator
 * falls back to the input's own [DecimalInput.separatorIndex].
 */
fun fractionDigitCount(input: DecimalInput, alternativeSeparators: CharSequence): Int {
    val index = input.value.indexOfFirst { it == input.separatorChar || it in alternativeSeparators }
    return when {
        index >= 0 -> input.value.substring(index + 1).count { it.isDigit() }
        input.separatorIndex >= 0 -> input.digits.size - input.separatorIndex
        else -> 0
    }
}
