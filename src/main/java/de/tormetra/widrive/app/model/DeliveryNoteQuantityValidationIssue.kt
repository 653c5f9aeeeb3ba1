/*
 * Describes an amount field whose decimal places exceed the permitted count.
 */
package de.tormetra.widrive.app.model

data class DeliveryNoteQuantityValidationIssue(
    val amountId: String,
    val field: DeliveryNoteQuantityField,
    val actualDecimalPlaces: Int,
    val allowedDecimalPlaces: Int,
)
