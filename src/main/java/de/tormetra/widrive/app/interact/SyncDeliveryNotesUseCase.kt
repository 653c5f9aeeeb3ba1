/*
 * Sends delivery notes for completed tour stops to the server, one run at a time under a mutex.
 * invoke clears the previous sync error, logs open stops whose transfers are completed, and
 * collects candidate stop ids from the repository's unsynced list and from in-memory stops that
 * have a stored completion. It sends each candidate through sendDeliverynoteToServer. That method
 * builds the note from in-memory state when the stop is loaded and from stored transfer and amount
 * completions otherwise, checking quantity decimal places before it calls the repository.
 * handleDeliverynoteResult writes the outcome back into the shared State flow.
 */
package de.tormetra.widrive.app.interact

import de.tormetra.widrive.app.model.AmountCompletion
import de.tormetra.widrive.app.model.DeliveryNoteQuantityValidator
import de.tormetra.widrive.app.model.TourStopTypeEnum
import de.tormetra.widrive.app.model.local.AppError
import de.tormetra.widrive.app.model.local.ErrorEvent
import de.tormetra.widrive.app.model.local.TourstopCompletion
import de.tormetra.widrive.app.repo.DeliverynoteRepo
import de.tormetra.widrive.app.repo.TourRepo
import de.tormetra.widrive.app.repo.UserNoteRepo
import de.tormetra.widrive.app.state.State

import java.util.concurrent.CancellationException

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import unnamed.SentryLogger

/**
 * A second concurrent invoke suspends on syncMutex until the running sync finishes, so two runs
 * never walk the candidate list at the same time.
 */
class SyncDeliveryNotesUseCase(
    private val tourRepo: TourRepo,
    private val userNoteRepo: UserNoteRepo,
    private val deliverynoteRepo: DeliverynoteRepo,
    private val sentryLogger: SentryLogger,
) {
    // Guard against concurrent sync runs
    private val syncMutex = Mutex()
    /**
     * With focusedStopId set, the result is only that stop's send outcome, and false if the stop
     * was not a candidate or its send threw. Otherwise it is true only when every candidate
     * succeeded, which includes an empty candidate list.
     */
    suspend operator fun invoke(
        state: MutableStateFlow<State>,
        focusedStopId: String? = null,
    ): Boolean {
        var syncResult = true
        // Stays null when the focused stop is never attempted or its send throws, and then becomes
        // false at the return.
        var focusedStopSyncResult: Boolean? = null

        syncMutex.withLock {
            // Clear previous error atomically to avoid overwriting concurrent updates
            state.update { current ->
                current.copy(hasError = null, deliveryNoteSyncErrorStopId = null)
            }

            // The stop loop and the candidate list both read this snapshot, taken after the error
            // was cleared; sendDeliverynoteToServer rereads state.value for each stop.
            val currentState = state.value

            for (stop in currentState.tourStops.values) {
                // Skip loading and hidden stops.
                if (stop.typeId == TourStopTypeEnum.BELADUNG.id ||
                    stop.typeId == TourStopTypeEnum.AUSGEBLENDET.id
                ) continue
                // Stops without progress are skipped, and only open stops whose transfers are
                // completed are logged; this loop changes no state.
                val progress = currentState.tourStopProgress(stop.id) ?: continue
                if (!progress.isOpenWithCompletedTransfers()) continue
                // The fallback value appears only in the log message.
                val tourId = stop.tourId ?: "unknown"
                val stopId = stop.id
                val transferCount = progress.totalTransferCount
                val completedTransferCount = progress.completedTransferCount
                val locationId = stop.locationId
                val locationName = currentState.locations[stop.locationId]?.name
                sentryLogger.logInfo(
                    "Open tourstop detected; source=delivery_note_sync; action=open_stop_scan; tourId=$tourId; tourStopId=$stopId; tourStopStatus=open; transferCount=$transferCount; completedTransferCount=$completedTransferCount;" +
                        "locationId=$locationId; locationName=$locationName",
                )
            }

            // Sync candidates: stops stored as not yet synced, plus in-memory stops
            // that have a saved tour stop completion.
            val unsyncedFromDb = tourRepo.getAllUnsyncedTourStopIds()
            // This makes one repository lookup per in-memory stop, keeping only stops that have a
            // stored completion.
            val unsavedStopIds = currentState.tourStops.keys.filter { stopId ->
                tourRepo.getTourStopCompletionByStopId(stopId) != null
            }
            // Merging ["a","b"] with ["b","c"] gives ["a","b","c"], so a stop in both lists is
            // sent once.
            val syncAllStopIds = (unsyncedFromDb + unsavedStopIds).distinct()
            sentryLogger.logInfo("Try syncAll for stop-ids: $syncAllStopIds")
            for (id in syncAllStopIds) {
                try {
                    val success = sendDeliverynoteToServer(stopId = id, state = state)
                    if (id == focusedStopId) focusedStopSyncResult = success
                    if (!success) syncResult = false
                } catch (e: CancellationException) {
                    throw e
                } catch (ex: Exception) {
                    syncResult = false
                    val exceptionName = ex::class.simpleName
                    sentryLogger.logError(
                        msg = "Delivery-note sync crashed; stopId=$id; exception=$exceptionName",
                    )
                    state.update { currentState ->
                        currentState.copy(
                            hasError = ErrorEvent(AppError.DeliveryNoteSyncFailed),
                            deliveryNoteSyncErrorStopId = id,
                            sendDeliveryNoteLoading = false,
                        )
                    }
                }
            }
        }

        return if (focusedStopId != null) {
            focusedStopSyncResult ?: false
        } else {
            syncResult
        }
    }

    /**
     * Returns true when there is nothing to send, meaning no completion exists or it is already
     * synced. Otherwise it returns the outcome reported by handleDeliverynoteResult.
     */
    suspend fun sendDeliverynoteToServer(
        stopId: String,
        state: MutableStateFlow<State>,
    ): Boolean {
        val currentState = state.value
        // Prefer the in-memory completion; fall back to the repository.
        val completion = currentState.stopCompletion[stopId] ?: tourRepo.getTourStopCompletionByStopId(stopId)
        if (completion == null) {
            // No saved completion yet — nothing to sync.
            return true
        }
        // An already synced completion counts as success without contacting the server.
        if (completion.synced) return true

        val stop = currentState.tourStops[stopId]
        // Which builder runs depends only on whether the stop is in the current state's tourStops
        // map.
        val result = if (stop != null) {
            // Tour stop is in memory: build the delivery note from the current state.
            createDeliverynoteFromState(
                stopId = stopId,
                stop = stop,
                driverId = completion.creatorId,
                completion = completion,
                currentState = currentState,
            )
        } else {
            // Tour stop is not in memory: build the delivery note from stored data.
            createDeliverynoteFromDb(
                stopId = stopId,
                completion = completion,
                tourRepo = tourRepo,
                allowedDecimalPlaces = currentState.deliveryNoteQuantityDecimalPlaces,
            )
        }
        return handleDeliverynoteResult(result, stopId, completion, state, tourRepo)
    }

    private suspend fun createDeliverynoteFromState(
        stopId: String,
        stop: de.tormetra.widrive.app.model.TourStop,
        driverId: String,
        completion: TourstopCompletion,
        currentState: State,
    ): DeliverynoteRepo.CreateDeliverynoteResult {
        // Amount completions belong to this stop when their transferId is one of the stop's
        // transfer ids.
        val amountCompletionDatas = currentState.amountCompletions.values
            .filter { ac -> stop.transferIds.contains(ac.transferId) }
        val userNote = currentState.tourStopUserNotes[stopId]
        // Only amounts that have a note appear in the map, keyed by amountId.
        val amountUserNotes = amountCompletionDatas
            .mapNotNull { ac ->
                currentState.amountUserNotes[ac.amountId]?.let { note -> ac.amountId to note }
            }
            .toMap()
        // A quantity problem returns the validation error at once, and the repository is not
        // called.
        quantityValidationError(
            amountCompletions = amountCompletionDatas,
            allowedDecimalPlaces = currentState.deliveryNoteQuantityDecimalPlaces,
        )?.let { return it }
        return deliverynoteRepo.createDeliverynote(
            tourStopId = stopId,
            locationId = stop.locationId,
            creatorId = driverId,
            userNote = userNote,
            amountCompletions = amountCompletionDatas,
            completion = completion,
            amountUserNotes = amountUserNotes,
            sentryLogger = sentryLogger,
        )
    }

    private suspend fun createDeliverynoteFromDb(
        stopId: String,
        completion: TourstopCompletion,
        tourRepo: TourRepo,
        allowedDecimalPlaces: Int,
    ): DeliverynoteRepo.CreateDeliverynoteResult {
        // Amounts are reached through the stop's stored transfer completions, one repository query
        // per transfer.
        val transferCompletions = tourRepo.getAllTransferCompletionsByStopId(stopId)
        val amountCompletionDatas = transferCompletions
            .map { it.transferId }
            .flatMap { tourRepo.getAllAmountCompletionsByTransferId(it) }
        val amountUserNotes = userNoteRepo.loadAmountUserNotes(amountCompletionDatas.map { it.amountId })
            .associateBy { it.amountId }
        // Location and creator come from the stored completion, which can be missing here; no
        // stop-level user note is sent on this path.
        val tourStopCompletion = tourRepo.getTourStopCompletionByStopId(stopId)
        quantityValidationError(
            amountCompletions = amountCompletionDatas,
            allowedDecimalPlaces = allowedDecimalPlaces,
        )?.let { return it }
        return deliverynoteRepo.createDeliverynote(
            tourStopId = stopId,
            locationId = tourStopCompletion?.locationId,
            creatorId = tourStopCompletion?.creatorId ?: "",
            userNote = null,
            amountCompletions = amountCompletionDatas,
            completion = completion,
            amountUserNotes = amountUserNotes,
            sentryLogger = sentryLogger,
        )
    }

    /**
     * Applies the create result to the repository and state and returns true only for Success.
     */
    private suspend fun handleDeliverynoteResult(
        result: DeliverynoteRepo.CreateDeliverynoteResult,
        stopId: String,
        completion: TourstopCompletion,
        state: MutableStateFlow<State>,
        tourRepo: TourRepo,
    ): Boolean {
        val success = when (result) {
            is DeliverynoteRepo.CreateDeliverynoteResult.Success -> {
                // The stop is marked synced in storage before the in-memory state is updated.
                tourRepo.markTourStopAsSynced(stopId)

                // Update all affected state fields in a single atomic update.
                // Remove only this stop's unsynced entry and mark its completion as synced.
                state.update { s ->
                    val updatedUnsyncedEntries = s.unsyncedTourStopsFromDb.filter { it.tourstopId != stopId }
                    val updatedStopCompletion = run {
                        val map = s.stopCompletion.toMutableMap()
                        // The map is copied and changed, so the update emits a new State rather
                        // than changing the old map.
                        map[stopId] = completion.copy(synced = true)
                        map
                    }
                    // The shown error is cleared only if it belongs to this stop; an error
                    // recorded for another stop stays.
                    val removeError = s.deliveryNoteSyncErrorStopId == stopId
                    s.copy(
                        stopCompletion = updatedStopCompletion,
                        deliveryNoteSyncErrorStopId = if (removeError) null else s.deliveryNoteSyncErrorStopId,
                        unsyncedTourStopsFromDb = updatedUnsyncedEntries,
                        hasError = if (removeError) null else s.hasError,
                    )
                }
                true
            }
            is DeliverynoteRepo.CreateDeliverynoteResult.Error -> {
                sentryLogger.logError(
                    msg = "Delivery-note sync failed; stopId=$stopId; reason=${result.errReason}",
                )
                state.update { s ->
                    // Keep the failed stop in the unsynced list.
                    val updatedUnsynced = if (completion in s.unsyncedTourStopsFromDb) {
                        s.unsyncedTourStopsFromDb
                    } else {
                        s.unsyncedTourStopsFromDb + completion
                    }
                    s.copy(
                        hasError = ErrorEvent(
                            when {
                                // A local validation issue takes precedence, then the server's
                                // decimal-places error code, and any other failure becomes the
                                // generic sync error.
                                result.quantityValidationIssue != null -> {
                                    AppError.QuantityValidation(result.quantityValidationIssue)
                                }

                                result.errorCode == "quantity_decimal_places_exceeded" -> {
                                    AppError.QuantityPrecisionServerRejected
                                }

                                else -> {
                                    AppError.DeliveryNoteSyncFailed
                                }
                            }
                        ),
                        deliveryNoteSyncErrorStopId = stopId,
                        unsyncedTourStopsFromDb = updatedUnsynced,
                    )
                }
                false
            }
        }
        // Reset loading flag regardless of outcome
        state.update { it.copy(sendDeliveryNoteLoading = false) }
        return success
    }

    /**
     * Returns an Error for the first amount the validator flags and null when all pass or the list
     * is empty. Both codes carry the same string, and the attached issue is what makes
     * handleDeliverynoteResult choose QuantityValidation.
     */
    private fun quantityValidationError(
        amountCompletions: List<AmountCompletion>,
        allowedDecimalPlaces: Int,
    ): DeliverynoteRepo.CreateDeliverynoteResult.Error? {
        amountCompletions.forEach { amountCompletion ->
            val issue = DeliveryNoteQuantityValidator.validate(
                amountId = amountCompletion.amountId,
                target = amountCompletion.originalValue,
                actual = amountCompletion.decimalValue,
                allowedDecimalPlaces = allowedDecimalPlaces,
            ) ?: return@forEach
            return DeliverynoteRepo.CreateDeliverynoteResult.Error(
                errorCode = "quantity_decimal_places_exceeded",
                errReason = "quantity_decimal_places_exceeded",
                quantityValidationIssue = issue,
            )
        }
        return null
    }

}
