/*
 * Supplies the data for one amount row and marks it as changed or cancelled. A composable factory
 * keeps one interaction object per app and amount id, which exposes the row as Compose state. A
 * state extension builds the row from the amount's should and actual values and pads both texts to
 * the same width.
 */
package de.tormetra.widrive.shared.ui.stop_completion

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.dranofen.pifk.DecimalValue
import com.dranofen.pifk.numericallyEquals
import de.tormetra.widrive.app.model.resolveName
import de.tormetra.widrive.app.state.State as AppState
import de.tormetra.widrive.shared.ui.LocalApp
import de.tormetra.widrive.shared.ui.amount.AmountListEntryUiParamMapper

interface SimpleAmountListEntryUiInteraction {
    @get:Composable
    val param: State<SimpleAmountListEntryUiParam?>
}

@Composable
fun rememberSimpleAmountListEntryUiInteraction(amountId: String): SimpleAmountListEntryUiInteraction {
    val app = LocalApp.current

    // Keyed on app and amountId, so the object is reused across recompositions and replaced when
    // either key changes.
    return remember(app, amountId) {
        SimpleAmountListEntryUiInteractionImpl(app, amountId)
    }
}

/**
 * Returns null for an unknown id; both texts share the amount's packing unit and decimal
 * separator.
 */
fun AppState.mapSimpleAmountListEntryUiParam(id: String): SimpleAmountListEntryUiParam? {
    val amount = amounts[id] ?: return null

    val unitName = amount.getPackingUnit()?.name
    val separatorChar = amount.getEdit().decimalInput.separatorChar
    val shouldAmountText = AmountListEntryUiParamMapper.amountText(
        amount.getShouldDecimalValue(),
        unitName,
        separatorChar
    )
    val actualAmountText = AmountListEntryUiParamMapper.amountText(
        amount.getActualDecimalValue(),
        unitName,
        separatorChar
    )
    // For example, texts of length 4 and 5 are both padded to 5 by adding one leading space to the
    // shorter one.
    val maxTextLength = maxOf(shouldAmountText.length, actualAmountText.length)
    // A cancelled position is never marked as changed, even though its actual value differs from
    // should.
    val amountCancelled = isPositionCancelled(amount.getActualDecimalValue())
    // Unlike the cancellation check, a missing should value is not treated as zero, so
    // isShouldAmountZero is false in that case.
    return SimpleAmountListEntryUiParam(
        amountId = amount.id,
        productNameText = amount.productName.resolveName(settings["PRODUCT_NAME_DISPLAY"]),
        confirmedIconAlpha = if (amount.isCompleted()) 1f else 0f,
        shouldAmountText = shouldAmountText.padStart(maxTextLength, ' '),
        actualAmountText = actualAmountText.padStart(maxTextLength, ' '),
        amountChanged = !amount.getActualDecimalValue().numericallyEquals(amount.getShouldDecimalValue()) && !amountCancelled,
        amountCancelled = amountCancelled,
        isShouldAmountZero = (amount.getShouldDecimalValue()?.integerPart?.all { it == 0 } == true)
                && (amount.getShouldDecimalValue()?.fractionPart?.all { it == 0 } == true)
    )
}

// A missing value counts as zero, so a position without an actual amount is cancelled
fun isPositionCancelled(actual: DecimalValue?): Boolean =
    (actual?.integerPart?.all { it == 0 } ?: true)
            && (actual?.fractionPart?.all { it == 0 } ?: true)
