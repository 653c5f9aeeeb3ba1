package com.dranofen.pifk

/**
 * A [DecimalInput] for a 10-key keypad.
 * Only the digits of [value] are used. Leading zeros are dropped and the digits are padded with
 * zeros to at least `fractions + 1` places. The last [fractions] digits follow the separator;
 * with no fractions there is no separator.
 */
data class TenKeyDecimalInput(override val value: String, override val separatorChar: Char = '.', private val fractions: Int) :
    DecimalInput {
    override val digits: List<Int>
    override val separatorIndex: Int

    init {
        val digits = StringBuilder()
        for (digit in value) {
            if (digit.isDigit()) {
                digits.append(digit)
            }
        }
        // Keeps only digits, then pads so at least one digit precedes the fraction digits. For
        // example, "00123" with 2 fractions gives [1,2,3], and "5" gives [0,0,5].
        this.digits = digits.toString().trimStart('0').padStart(fractions + 1, '0').map { it.digitToInt() }
        require(fractions >= 0) { "The number of fractions must not be negative." }
        // The separator falls before the last fractions digits, so [0,0,5] with 2 fractions reads
        // as "0.05".
        separatorIndex = if (fractions == 0) -1 else this.digits.size - fractions
    }
}
