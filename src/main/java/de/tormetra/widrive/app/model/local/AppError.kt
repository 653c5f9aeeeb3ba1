/*
 * Closed set of app errors, so a when over AppError can cover every case without an else branch.
 */
package de.tormetra.widrive.app.model.local

import de.tormetra.widrive.app.model.DeliveryNoteQuantityValidationIssue

sealed interface AppError {
    data object QuantityPrecisionLoading: AppError
    data object QuantityPrecisionServerRejected: AppError
    data class QuantityValidation(
        val issue: DeliveryNoteQuantityValidationIssue
    ): AppError
    data object DeliveryNoteSyncFailed: AppError
    /**
     * Carries a free-text message instead of a fixed error case.
     */
    data class Message(val value: String): AppError
}
