/*
 * Checks the target and actual quantities of one delivery-note amount against a decimal-place
 * limit, and reports at most one issue per amount.
 */
package de.tormetra.widrive.app.model

import com.dranofen.pifk.DecimalValue

internal object DeliveryNoteQuantityValidator {
    /**
     * Counts the fraction digits left after dropping trailing zeros, so [2, 5, 0] gives 2; a null
     * value or null fraction gives 0.
     */
    fun decimalPlaces(value: DecimalValue?): Int =
        value?.fractionPart
            ?.dropLastWhile { it == 0 }
            ?.size
            ?: 0

    fun validate(
        amountId: String,
        target: DecimalValue?,
        actual: DecimalValue?,
        allowedDecimalPlaces: Int,
    ): DeliveryNoteQuantityValidationIssue? {
        // Both checks, and the limit stored in any issue, use this sanitized value rather than the
        // raw argument.
        val allowed = DeliveryNoteQuantityDecimalPlaces.sanitize(allowedDecimalPlaces)

        val targetPlaces = decimalPlaces(target)
        if (targetPlaces > allowed) {
            return DeliveryNoteQuantityValidationIssue(
                amountId = amountId,
                field = DeliveryNoteQuantityField.TARGET,
                actualDecimalPlaces = targetPlaces,
                allowedDecimalPlaces = allowed,
            )
        }

        // Reached only when the target passes, so a failing target hides any failure in the actual
        // value.
        val actualPlaces = decimalPlaces(actual)
        if (actualPlaces > allowed) {
            return DeliveryNoteQuantityValidationIssue(
                amountId = amountId,
                field = DeliveryNoteQuantityField.ACTUAL,
                actualDecimalPlaces = actualPlaces,
                allowedDecimalPlaces = allowed,
            )
        }

        return null
    }
}
