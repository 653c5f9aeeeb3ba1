/*
 * Derives one stop's progress from lookup maps, and finds earlier tour stops that were started but
 * not completed. findPreviousOpenStops orders the tour's stops, keeps those before the current
 * stop and runs calculate on each, keeping the stops flagged for attention.
 */
package de.tormetra.widrive.app.model

import de.tormetra.widrive.app.model.local.TourstopCompletion

object TourStopProgressCalculator {

    fun calculate(
        stop: TourStop,
        transfers: Map<String, Transfer>,
        transferCompletions: Map<String, TransferCompletion>,
        stopCompletions: Map<String, TourstopCompletion>,
        amountCompletions: Map<String, AmountCompletion> = emptyMap(),
        hasUserInput: Boolean = false
    ): TourStopProgress {
        // Ids missing from the transfers map are dropped, so the completed count can fall short of
        // totalTransferCount.
        val relevantTransfers = stop.transferIds.mapNotNull(transfers::get)
        // A transfer counts as done if it has an endTime or a completion keyed by its id.
        val completedTransferIds = relevantTransfers
            .filter { transfer ->
                transfer.endTime != null || transferCompletions.containsKey(transfer.id)
            }
            .map(Transfer::id)
        val hasCompletedAmounts = relevantTransfers.any { transfer ->
            transfer.amountItemIds.any(amountCompletions::containsKey)
        }
        val hasUnplannedTransfers = relevantTransfers.any { transfer ->
            !transfer.planned
        }
        // Example: no transfer is done, but one is unplanned, so hasRelevantActivity is still
        // true.
        val hasActivity = hasCompletedAmounts || hasUnplannedTransfers || hasUserInput

        return TourStopProgress(
            isCompleted = stopCompletions.containsKey(stop.id),
            totalTransferCount = stop.transferIds.size,
            completedTransferIds = completedTransferIds,
            hasRelevantActivity = completedTransferIds.isNotEmpty() || hasActivity
        )
    }

    fun findPreviousOpenStops(
        tour: Tour,
        stops: Map<String, TourStop>,
        currentStopId: String,
        transfers: Map<String, Transfer>,
        transferCompletions: Map<String, TransferCompletion>,
        stopCompletions: Map<String, TourstopCompletion>,
        amountCompletions: Map<String, AmountCompletion> = emptyMap(),
        hasUserInput: (TourStop) -> Boolean = { false }
    ): List<TourStop> {
        // BELADUNG and AUSGEBLENDET stops are left out; a null sequence sorts first, and the
        // stable sort keeps tour order on ties.
        val orderedStops = tour.tourStopIds.mapNotNull(stops::get)
            .filterNot { stop ->
                stop.typeId == TourStopTypeEnum.BELADUNG.id ||
                    stop.typeId == TourStopTypeEnum.AUSGEBLENDET.id
            }
            .sortedWith(compareBy(nullsFirst<Int>()) { it.sequence })
        val currentIndex = orderedStops.indexOfFirst { it.id == currentStopId }
        // -1 means the current stop is missing or filtered out, 0 means it is first; either way no
        // stop precedes it.
        if (currentIndex <= 0) return emptyList()

        // Each earlier stop gets its own hasUserInput result; the output keeps the sorted order.
        return orderedStops
            .take(currentIndex)
            .filter { stop ->
                calculate(
                    stop = stop,
                    transfers = transfers,
                    transferCompletions = transferCompletions,
                    stopCompletions = stopCompletions,
                    amountCompletions = amountCompletions,
                    hasUserInput = hasUserInput(stop)
                ).requiresCompletionAttention
            }
    }
}
