/*
 * Turns an AppError into text for the user, resolving string resources during composition. Plain
 * messages pass through unchanged. Quantity validation issues go to quantityValidationMessage,
 * which names the target or actual field and picks one of three wordings by the allowed number of
 * decimal places.
 */
package de.tormetra.widrive.shared.ui

import androidx.compose.runtime.Composable
import de.tormetra.widrive.app.model.DeliveryNoteQuantityField
import de.tormetra.widrive.app.model.DeliveryNoteQuantityValidationIssue
import de.tormetra.widrive.app.model.local.AppError
import de.tormetra.widrive.shared.ui.resources.Res
import de.tormetra.widrive.shared.ui.resources.delivery_note_quantity_precision_loading
import de.tormetra.widrive.shared.ui.resources.delivery_note_quantity_precision_server_error
import de.tormetra.widrive.shared.ui.resources.delivery_note_sync_failed
import de.tormetra.widrive.shared.ui.resources.quantity_decimal_places_error_many
import de.tormetra.widrive.shared.ui.resources.quantity_decimal_places_error_one
import de.tormetra.widrive.shared.ui.resources.quantity_decimal_places_error_zero
import de.tormetra.widrive.shared.ui.resources.quantity_field_actual
import de.tormetra.widrive.shared.ui.resources.quantity_field_target
import org.jetbrains.compose.resources.stringResource

@Composable
fun appErrorMessage(error: AppError): String {
    // This when is an expression with no else branch, so it must cover every AppError case, and
    // any new case needs a branch here.
    return when (error) {
        is AppError.Message -> error.value
        is AppError.QuantityValidation -> quantityValidationMessage(error.issue)
        AppError.QuantityPrecisionLoading -> stringResource(Res.string.delivery_note_quantity_precision_loading)
        AppError.QuantityPrecisionServerRejected -> stringResource(Res.string.delivery_note_quantity_precision_server_error)
        AppError.DeliveryNoteSyncFailed -> stringResource(Res.string.delivery_note_sync_failed)
    }
}

@Composable
fun quantityValidationMessage(issue: DeliveryNoteQuantityValidationIssue): String {
    // The field label is resolved first so that whichever message is chosen below can include it.
    val fieldName = stringResource(
        when (issue.field) {
            DeliveryNoteQuantityField.TARGET -> Res.string.quantity_field_target
            DeliveryNoteQuantityField.ACTUAL -> Res.string.quantity_field_actual
        },
    )
    // Zero and one have their own wording. Any other value, such as 3, uses the general text,
    // where it is passed as a third argument after the field name and amountId.
    return when (issue.allowedDecimalPlaces) {
        0 -> stringResource(Res.string.quantity_decimal_places_error_zero, fieldName, issue.amountId)
        1 -> stringResource(Res.string.quantity_decimal_places_error_one, fieldName, issue.amountId)
        else -> stringResource(
            Res.string.quantity_decimal_places_error_many,
            fieldName,
            issue.amountId,
            issue.allowedDecimalPlaces,
        )
    }
}
