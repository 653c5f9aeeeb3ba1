/*
 * Holds what the tour details screen renders: tour identity, cta and abort flags, an optional
 * error, sync status and the unsynced delivery notes.
 */
package de.tormetra.widrive.shared.ui.tour_details

import de.tormetra.widrive.app.model.local.AppError
import de.tormetra.widrive.app.model.local.ErrorEvent
import de.tormetra.widrive.app.model.local.UnsyncedDeliveryNoteUiModel

data class TourDetailsUiParam(
    val tourId: String,
    val tourNumber: String,
    val ctaVisible: Boolean,
    val ctaEnabled: Boolean,
    val abortTourVisible: Boolean,
    val error: ErrorEvent<AppError>? = null,
    val allSynced: Boolean,
    val unsyncedItems: List<UnsyncedDeliveryNoteUiModel>
)
