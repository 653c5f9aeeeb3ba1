/*
 * Immutable snapshot of what the select-tour screen shows, where syncWarningBadgeCount defaults to
 * 0.
 */
package de.tormetra.widrive.shared.ui.select_tour

import kotlinx.collections.immutable.ImmutableList
import kotlinx.datetime.LocalDate

data class SelectTourUiParam(
    val driverId: String,
    val tourListLoading: Boolean,
    val tourIds: ImmutableList<String>,
    val userInitials : String,
    val selectedDate : LocalDate,
    val syncWarningBadgeCount : Int = 0
)
