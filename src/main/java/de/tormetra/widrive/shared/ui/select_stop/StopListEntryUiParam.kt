/*
 * Holds the display-ready values for one row of a stop list, with text already formatted and the
 * stop's phase and location kind reduced to small enums.
 */
package de.tormetra.widrive.shared.ui.select_stop

data class StopListEntryUiParam(
    val stopId: String,
    val numberText: String,
    val etaText: String,
    val locationName: String,
    val addressLine1Text: String,
    val addressLine2Text: String,
    val state: State,
    val isTourActive: Boolean,
    val locationType: LocationType?,
    val isConfirmed: Boolean,
    val hasChangedAmounts: Boolean,
    val confirmedTime: String?,
    val customers: Set<String>,
    val requiresCompletionAttention: Boolean = false,
    val completedTransferCount: Int = 0
) {
    /**
     * Row phase, mapped one-to-one from the stop's phase.
     */
    enum class State {
        Occurred,
        Current,
        Upcoming,
    }

    enum class LocationType {
        Storage,
        Store,
        Customer,
    }
}
