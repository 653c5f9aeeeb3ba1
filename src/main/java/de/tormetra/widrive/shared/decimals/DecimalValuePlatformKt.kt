/*
 * JVM conversions between DecimalValue and BigDecimal, Double and formatted text.
 */
@file:JvmName("DecimalValuePlatformKt")

package de.tormetra.widrive.shared.decimals

import java.math.BigDecimal
import java.math.BigInteger
import java.math.MathContext
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols

/**
 * Goes through the Double's decimal text, then rounds HALF_UP: 2.345 at scale 2 gives unscaled
 * "235".
 */
fun DecimalValue(double: Double, scale: Int): DecimalValue =
    DecimalValue(
        unscaled = BigDecimal(double.toString()).setScale(scale, RoundingMode.HALF_UP).unscaledValue().toString(),
        scale = scale
    )

fun DecimalValue.toDouble(): Double = toBigDecimal().toDouble()

fun DecimalValue.format(decimalSeparator: DecimalSeparator): String {
    val format = DecimalFormat()
    format.isGroupingUsed = false
    val symbols = DecimalFormatSymbols()
    symbols.decimalSeparator = decimalSeparator.char
    // Equal minimum and maximum give exactly `scale` fraction digits, so ("1234",2) with COMMA
    // formats as "12,34".
    format.maximumFractionDigits = scale
    format.minimumFractionDigits = scale
    format.decimalFormatSymbols = symbols
    return format.format(toBigDecimal())
}

/**
 * The value is unscaled × 10^-scale with no rounding. An empty unscaled string makes BigInteger
 * throw NumberFormatException.
 */
private fun DecimalValue.toBigDecimal(): BigDecimal =
    BigDecimal(BigInteger(unscaled), scale, MathContext.UNLIMITED)
