/*
 * Exact decimal held as unscaled digit text and a scale, so "1234" with scale 2 is 12.34.
 */
package de.tormetra.widrive.shared.decimals

data class DecimalValue(
    val unscaled: String,
    val scale: Int
) {

    init {
        require(unscaled.all { it.isDigit() })
    }

    fun toDecimalInput(decimalSeparator: DecimalSeparator): DecimalInput =
        DecimalInput(
            fractions = scale,
            decimalSeparator = decimalSeparator,
            value = format(decimalSeparator)
        )

    /**
     * Pads zeros to reach minScale without changing the value: ("15",1).align(3) gives ("1500",3).
     * Larger scales are returned unchanged.
     */
    fun align(
        minScale: Int
    ): DecimalValue =
        if (scale >= minScale) {
            this
        } else {
            DecimalValue(
                unscaled = buildString {
                    append(unscaled)
                    repeat(minScale - scale) { append('0') }
                },
                scale = minScale
            )
        }

    companion object {
        // Encoded as "<unscaled>e<scale>"
        fun DecimalValue.encodeToString(): String = "${unscaled}e$scale"

        /**
         * Expects text like "1234e2". Without an "e" the destructuring throws
         * IndexOutOfBoundsException, and a non-integer scale throws NumberFormatException.
         */
        fun String.decodeDecimalValue(): DecimalValue {
            val (unscaled, scale) = split("e")
            return DecimalValue(unscaled, scale.toInt())
        }
    }
}
