package de.tormetra.widrive.app.model

/**
 * Limits quantity editing precision to [MIN]..[MAX] decimal places.
 */
object DeliveryNoteQuantityDecimalPlaces {

    const val MIN = 0

    const val MAX = 20

    /**
     * Used when no value is given or the value is out of range.
     */
    const val FALLBACK = 1

    fun sanitize(value: Int?): Int {
        // Example: null, -1 or 21 give 1. 0 and 20 pass unchanged.
        return value?.takeIf { it in MIN..MAX } ?: FALLBACK
    }
}
