package com.dranofen.pifk

/**
 * A [DecimalInput] for typed text. Only digits and separators are read: the first [separator] or
 * character of [alternativeSeparators] splits integer and fraction digits, any later one is
 * ignored. For example "12,5" with separator ',' gives digits [1,2,5] and separatorIndex 2.
 */
data class StandardDecimalInput(
    override val value: String,
    val separator: Char = '.',
    val alternativeSeparators: CharSequence = ""
) : DecimalInput {
    override val separatorChar: Char
        get() = separator

    override val digits: List<Int> = value.filter { it.isDigit() }.map { it.digitToInt() }

    override val separatorIndex: Int =
        value.indexOfFirst { it == separator || it in alternativeSeparators }
            .let { index -> if (index == -1) -1 else value.take(index).count { it.isDigit() } }
}
