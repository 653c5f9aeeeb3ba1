/*
 * Immutable bundle of preformatted texts, an icon alpha and three flags for one amount entry;
 * generated equality compares all eight fields.
 */
package de.tormetra.widrive.shared.ui.stop_completion

data class SimpleAmountListEntryUiParam(
    val amountId: String,
    val productNameText: String,
    val confirmedIconAlpha: Float,
    val shouldAmountText: String,
    val actualAmountText: String,
    val amountChanged: Boolean,
    val amountCancelled: Boolean,
    val isShouldAmountZero: Boolean,
)
