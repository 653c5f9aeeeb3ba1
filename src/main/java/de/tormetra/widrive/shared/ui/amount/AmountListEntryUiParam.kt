/*
 * Holds the display state of one amount entry in a list as an immutable data class, bundling
 * prebuilt texts, alpha values, visibility and enablement flags, notes, transfer status and
 * quantity-precision metadata so that UI code reads them as one value.
 */
package de.tormetra.widrive.shared.ui.amount

import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import de.tormetra.widrive.app.model.TransferTypeEnum
import de.tormetra.widrive.shared.design.components.ContainerColors

/**
 * Being a data class, it changes through copy(), and equality compares every property, including
 * the deviating amount's TextFieldValue with its selection and the VisualTransformation instance.
 */
data class AmountListEntryUiParam(
    val amountId: String,

    val containerColors: ContainerColors?,
    val productNameText: String,
    val productUnitText: String,
    val confirmedIconAlpha: Float,

    val inputTextAlpha: Float,

    val shouldAmountText: String,
    val actualAmountText: String,
    val deviatingAmountText: TextFieldValue,
    val deviatingAmountTextVisualTransformation: VisualTransformation,
    val isAmountInputRowVisible: Boolean,
    val isInEditMode: Boolean,
    val isConfirmButtonEnabled: Boolean,
    val isCancelDeviationEnabled: Boolean,

    val serverNote: List<String>,
    val userNote: String?,

    val hasChanges: Boolean,
    val wasCancelled: Boolean,
    val transferType: TransferTypeEnum?,
    val isShouldValueZero: Boolean,

    val isTransferCompleted: Boolean,
    val isReEditingCompletedAmount: Boolean,

    // Quantity-precision metadata.
    val quantityDecimalPlaces: Int,
    val quantityDecimalPlacesLoading: Boolean,
    val quantityPrecisionError: String?,
    val quantityInputErrorMessage: String?
)
