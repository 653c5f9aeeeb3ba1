package com.dranofen.pifk

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * A non-negative decimal number held as its integer and fraction digits, e.g. 12.50 is
 * [1,2] and [5,0]. Equality compares the digits; [numericallyEquals] compares the numbers.
 */
data class DecimalValue(val integerPart: List<Int>, val fractionPart: List<Int>) {

    constructor(integerPart: String, fractionPart: String) :
        this(integerPart.map { it.digitToInt() }, fractionPart.map { it.digitToInt() })

    constructor(input: DecimalInput) : this(
        if (input.separatorIndex < 0) input.digits else input.digits.take(input.separatorIndex),
        if (input.separatorIndex < 0) emptyList() else input.digits.drop(input.separatorIndex)
    )

    constructor(value: Double) : this(BigDecimal.valueOf(value))

    private constructor(value: BigDecimal) : this(
        value.toPlainString().substringBefore('.'),
        value.toPlainString().substringAfter('.', "")
    )

    /**
     * Gives exactly [scale] fraction digits, padding with zeros or rounding half up, so 2.345
     * scaled to 2 is 2.35 and 2.5 scaled to 0 is 3.
     */
    fun scale(scale: Int): DecimalValue =
        DecimalValue(BigDecimal(toString()).setScale(scale, RoundingMode.HALF_UP))

    /**
     * The text a user would type: integer digits, then [separator] and the fraction digits if
     * there are any.
     */
    fun toStandardDecimalInput(separator: Char = '.', alternativeSeparators: CharSequence = ""): StandardDecimalInput =
        StandardDecimalInput(format(separator), separator, alternativeSeparators)

    /**
     * Plain notation with '.' as separator, e.g. "12.5", readable by [String.toDouble].
     */
    override fun toString(): String = format('.')

    private fun format(separator: Char): String = buildString {
        if (integerPart.isEmpty()) append('0') else integerPart.forEach { append(it) }
        if (fractionPart.isNotEmpty()) {
            append(separator)
            fractionPart.forEach { append(it) }
        }
    }
}

/**
 * True when both are null or both have the same numeric value, so 012.50 equals 12.5.
 */
fun DecimalValue?.numericallyEquals(other: DecimalValue?): Boolean =
    if (this == null || other == null) {
        this == null && other == null
    } else {
        integerPart.dropWhile { it == 0 } == other.integerPart.dropWhile { it == 0 } &&
            fractionPart.dropLastWhile { it == 0 } == other.fractionPart.dropLastWhile { it == 0 }
    }
