/*
 * Completion snapshot of one stop, built by TourStopProgressCalculator; the derived flags combine
 * the stop's own completion with its transfer and activity data.
 */
package de.tormetra.widrive.app.model

data class TourStopProgress(
    val isCompleted: Boolean,
    val totalTransferCount: Int,
    val completedTransferIds: List<String>,
    val hasRelevantActivity: Boolean
) {
    val completedTransferCount: Int
        get() = completedTransferIds.size

    val hasCompletedTransfers: Boolean
        get() = completedTransferIds.isNotEmpty()

    fun isOpenWithCompletedTransfers(): Boolean =
        !isCompleted && hasCompletedTransfers

    /**
     * An unfinished stop with any recorded activity; findPreviousOpenStops keeps stops where this
     * is true.
     */
    val requiresCompletionAttention: Boolean
        get() = !isCompleted && hasRelevantActivity
}
