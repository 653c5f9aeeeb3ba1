/*
 * Holds display data for a delivery note not yet synced; three fields are nullable.
 */
package de.tormetra.widrive.app.model.local

data class UnsyncedDeliveryNoteUiModel(
    val id: String,
    val locationName: String,
    val formattedEta: String?,
    val locationId: String?,
    val creator: String?
)
