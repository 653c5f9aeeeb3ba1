/*
 * Separator characters; the companion lists every char, so parsing accepts either one.
 */
package de.tormetra.widrive.shared.decimals

enum class DecimalSeparator(
    val char: Char
) {
    POINT('.'), COMMA(',');

    companion object {
        val decimalSeparatorChars = DecimalSeparator.values().map { it.char }.toCharArray()
    }
}
