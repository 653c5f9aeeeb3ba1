/*
 * Maps each confirmation state of a delivery note to its raw GraphQL string, with UNKNOWN__
 * catching strings the client does not recognise.
 */
package de.tormetra.widrive.api.type

import com.apollographql.apollo.api.EnumType

enum class ConfirmationType(val rawValue: String) {
    RECEIVED("RECEIVED"),
    REJECTED("REJECTED"),
    DAMAGED("DAMAGED"),
    /**
     * Fallback for raw values that match no known constant
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * The schema descriptor lists only the three real values and leaves out UNKNOWN__.
         */
        val type: EnumType = EnumType(
                name = "ConfirmationType",
                values = listOf("RECEIVED", "REJECTED", "DAMAGED")
        )

        val knownEntries: List<ConfirmationType>
            get() = listOf(RECEIVED, REJECTED, DAMAGED)

        @Deprecated(
                message = "Use knownEntries instead",
                replaceWith = ReplaceWith("this.knownEntries")
        )
        fun knownValues(): Array<ConfirmationType> = enumValues<ConfirmationType>().filter {
          it != ConfirmationType.UNKNOWN__
        }.toTypedArray()

        /**
         * Scans every constant by raw value, so safeValueOf("LOST") finds no match and returns
         * UNKNOWN__ instead of throwing.
         */
        fun safeValueOf(rawValue: String) = enumValues<ConfirmationType>().find {
          it.rawValue == rawValue
        }?:UNKNOWN__
    }
}
