/*
 * Holds the edit state of one amount's quantity field, including whether the last typed value was
 * rejected.
 */
package de.tormetra.widrive.app.model

import com.dranofen.pifk.StandardDecimalInput

data class AmountEdit(val amountId: Id, val isEnabled: Boolean,
                      val decimalInput: StandardDecimalInput,
                      val quantityInputError: Boolean = false)
