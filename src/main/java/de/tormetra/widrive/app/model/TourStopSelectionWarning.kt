/*
 * Selected stop plus earlier open stop ids; firstPreviousOpenStopId throws on an empty list.
 */
package de.tormetra.widrive.app.model

data class TourStopSelectionWarning(
    val selectedStopId: String,
    val previousOpenStopIds: List<String>
) {
    val firstPreviousOpenStopId: String
        get() = previousOpenStopIds.first()
}
