package de.tormetra.widrive.shared.ui.stop_completion

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.dranofen.pifk.DecimalValue
import com.dranofen.pifk.numericallyEquals
import de.tormetra.widrive.app.model.resolveName
import de.tormetra.widrive.app.state.State
import de.tormetra.widrive.shared.ui.LocalApp
import de.tormetra.widrive.shared.ui.amount.AmountListEntryUiParamMapper

@Composable
fun rememberSimpleAmountListEntryUiInteraction(amountId: String): SimpleAmountListEntryUiInteraction {
    val app = LocalApp.current

    // Created once for this composition position with no keys, so a later amountId passed here is
    // not picked up.
    return remember {
        AmountListEntryUiInteractionImpl(app, amountId)
    }
}

fun State.mapSimpleAmountListEntryUiParam(id: String): SimpleAmountListEntryUiParam? {
    // An unknown id yields null rather than a row.
    val amount = amounts[id] ?: return null

    val packingUnit = getPackingUnit(amount)?.name
    val separatorChar = getEdit(amount).decimalInput.separatorChar
    val shouldAmountText = AmountListEntryUiParamMapper.amountText(
        getShouldDecimalValue(amount),
        packingUnit,
        separatorChar
    )
    val actualAmountText = AmountListEntryUiParamMapper.amountText(
        getActualDecimalValue(amount),
        packingUnit,
        separatorChar
    )
    // Both texts are padded to the longer length so they line up, e.g. "5 kg" and "12 kg" become "
    // 5 kg" and "12 kg".
    val textFieldMaxDigits = maxOf(shouldAmountText.length, actualAmountText.length)
    val amountCancelled = isPositionCancelled(getActualDecimalValue(amount))
    return SimpleAmountListEntryUiParam(
        amountId = amount.id,
        productNameText = amount.productName.resolveName(settings["PRODUCT_NAME_DISPLAY"]),
        confirmedIconAlpha = if (isCompleted(amount)) 1f else 0f,
        shouldAmountText = shouldAmountText.padStart(textFieldMaxDigits, ' '),
        actualAmountText = actualAmountText.padStart(textFieldMaxDigits, ' '),
        amountChanged = !getActualDecimalValue(amount).numericallyEquals(getShouldDecimalValue(amount)) && !amountCancelled,
        amountCancelled = amountCancelled,
        isShouldAmountZero = (getShouldDecimalValue(amount)?.integerPart?.all { it == 0 } == true)
                && (getShouldDecimalValue(amount)?.fractionPart?.all { it == 0 } == true)
    )
}

// A missing value counts as zero, so a position without an actual amount is cancelled
fun isPositionCancelled(actual: DecimalValue?): Boolean =
    (actual?.integerPart?.all { it == 0 } ?: true)
            && (actual?.fractionPart?.all { it == 0 } ?: true)
