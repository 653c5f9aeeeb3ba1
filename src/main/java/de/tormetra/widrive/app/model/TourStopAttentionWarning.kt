/*
 * Wraps open stop ids; firstOpenStopId throws on an empty list.
 */
package de.tormetra.widrive.app.model

data class TourStopAttentionWarning(
    val openStopIds: List<String>
) {
    val firstOpenStopId: String
        get() = openStopIds.first()
}
