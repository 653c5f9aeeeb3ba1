/*
 * Describes one product row: pack and lid colours, item text, target value and optional actual
 * value, plus flags toggling colours, action buttons and checked state.
 */
package de.tormetra.widrive.shared.ui.experimental

import androidx.compose.ui.graphics.Color

data class ProductListItemParam(
    val packColor: Color?,
    val packingLidColor: Color?,
    val itemText: String,
    val targetValue: String,
    val actualValue: String? = null,
    val showPackColors: Boolean = true,
    val showActionButtons: Boolean = false,
    val showEditBtn: Boolean = false,
    val showCheckBtn: Boolean = false,
    val showDeleteBtn: Boolean = false,
    val checked: Boolean = false
)
