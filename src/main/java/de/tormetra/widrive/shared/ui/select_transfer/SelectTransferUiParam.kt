/*
 * Describes the state of one tour stop's transfer selection screen: its texts, transfer IDs,
 * notes, button flags, available transfer types and an optional error event.
 */
package de.tormetra.widrive.shared.ui.select_transfer

import de.tormetra.widrive.app.model.TransferTypeEnum
import de.tormetra.widrive.app.model.local.AppError
import de.tormetra.widrive.app.model.local.ErrorEvent
import de.tormetra.widrive.app.model.local.TourstopCompletion

import kotlinx.collections.immutable.ImmutableList

/**
 * userNote and serverNotes are var and feed equals and hashCode, so changing them alters how the
 * instance compares; error defaults to null.
 */
data class SelectTransferUiParam(
    val tourStopId: String,
    val title: String,
    val subtitle: String,
    val transferIds: ImmutableList<String>,
    val completeStopBtnEnabled: Boolean,
    val tourstopCompletion: TourstopCompletion?,
    var userNote: String?,
    var serverNotes: List<String>,
    val showAddTransferButton: Boolean,
    val availableTransferTypes: List<TransferTypeEnum>,
    val showPrincipal: Boolean,
    val error: ErrorEvent<AppError>? = null,
)
