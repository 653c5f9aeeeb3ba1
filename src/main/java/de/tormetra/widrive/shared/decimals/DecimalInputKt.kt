/*
 * Public factory named like the interface, so callers build inputs constructor-style while
 * DecimalInputImpl stays internal.
 */
@file:JvmName("DecimalInputKt")

package de.tormetra.widrive.shared.decimals

fun DecimalInput(
    fractions: Int,
    decimalSeparator: DecimalSeparator,
    value: String
): DecimalInput = DecimalInputImpl(
    fractions = fractions,
    decimalSeparator = decimalSeparator,
    value = value
)
