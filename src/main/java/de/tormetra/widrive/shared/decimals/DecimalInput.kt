/*
 * Result of parsing typed decimal text: its numeric value, if any, and the text to show.
 */
package de.tormetra.widrive.shared.decimals

interface DecimalInput {
    val decimalValue: DecimalValue?
    val displayValue: String
}
