/*
 * Plain unit tests that call the input policy, the validator, DecimalValue and Amount.complete
 * directly, without a UI. The typing tests all start from one enabled edit. The validator is
 * checked on three cases: a target with too many places, a target with trailing zeros, and a null
 * target.
 */
package de.tormetra.widrive.app.model

import com.dranofen.pifk.DecimalValue
import com.dranofen.pifk.StandardDecimalInput
import com.dranofen.pifk.numericallyEquals
import de.tormetra.widrive.api.type.DeliveryNoteUsecase
import de.tormetra.widrive.app.state.State
import kotlin.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The rules under amount entry and completion: decimal places of a typed quantity, and of target and actual. */
class QuantityRulesTest {
    /**
     * Every typing test starts from this edit: value "9", comma as separator.
     */
    private val edit = AmountEdit("9012", isEnabled = true, decimalInput = StandardDecimalInput("9", ','))

    /**
     * Passes ',' as the separator, "." as the accepted alternative and places as the allowed
     * number of decimal places.
     */
    private fun type(current: AmountEdit, value: String, places: Int) =
        DeliveryNoteQuantityInputPolicy.update(current, value, ',', ".", places)

    @Test fun typedQuantitiesBeyondTheDecimalPlacesAreRejectedAndKeepTheLastAcceptedValue() {
        // "9,125" has three places against two allowed, so the error flag is set and the value
        // stays "9".
        val rejected = type(edit, "9,125", 2)
        assertTrue(rejected.quantityInputError)
        assertEquals("9", rejected.decimalInput.value)
        val accepted = type(rejected, "9.12", 2) // the alternative separator counts as well
        assertFalse(accepted.quantityInputError)
        assertEquals(DecimalValue("9", "12"), DecimalValue(accepted.decimalInput))
        assertTrue(type(edit, "9,12", 21).quantityInputError) // out of range: one place
        // With zero places, a trailing separator and no digits after it is still accepted.
        assertFalse(type(edit, "9,", 0).quantityInputError)
    }

    @Test fun completionChecksTheTargetFirstAndIgnoresTrailingZeros() {
        // Target 2.5 has one place against zero allowed, so the issue names the target with 1 and
        // 0 before the actual is looked at.
        val issue = DeliveryNoteQuantityValidator.validate("9016", DecimalValue(2.5), DecimalValue(2.125), 0)
        assertEquals(DeliveryNoteQuantityValidationIssue("9016", DeliveryNoteQuantityField.TARGET, 1, 0), issue)
        // A target of "2","500" passes with one allowed place because trailing zeros are ignored;
        // the actual 2.125 then fails with 3 places.
        val actual = DeliveryNoteQuantityValidator.validate("9016", DecimalValue("2", "500"), DecimalValue(2.125), 1)
        assertEquals(DeliveryNoteQuantityField.ACTUAL, actual?.field)
        assertEquals(3, actual?.actualDecimalPlaces)
        // A null target is skipped, and actual "2","50" counts as one place.
        assertNull(DeliveryNoteQuantityValidator.validate("9016", null, DecimalValue("2", "50"), 1))
    }

    @Test fun valuesConvertBetweenTypedTextAndNumbers() {
        val typed = DecimalValue(StandardDecimalInput("012,50", ','))
        assertTrue(typed.numericallyEquals(DecimalValue(12.5)))
        // The typed value keeps its leading and trailing zeros, so it is numerically equal to 12.5
        // but not equal by ==.
        assertFalse(typed == DecimalValue(12.5))
        // scale rounds: 2.345 at two places becomes 2.35, and 2.5 at none becomes 3.
        assertEquals("2.35", DecimalValue(2.345).scale(2).toString())
        assertEquals("3", DecimalValue(2.5).scale(0).toString())
        assertEquals("12,5", DecimalValue(12.5).toStandardDecimalInput(',').value)
        assertEquals("235", de.tormetra.widrive.shared.decimals.DecimalValue(2.345, 2).unscaled) // rounded, not refused
    }

    @Test fun anAmountWithoutAnEditOrAnyValueCompletesAsZero() {
        val amount = Amount("9099", "5099", null, DisplayName(null, null, null), "99", amount = null, quota = null, notes = emptyList())
        // complete is called with a fresh State as its receiver, at epoch zero, as a planned
        // delivery.
        val completion = with(State()) { amount.complete(Instant.fromEpochSeconds(0), DeliveryNoteUsecase.DELIVERY, planned = true) }
        assertEquals(DecimalValue("0", ""), completion.decimalValue)
    }
}
