/*
 * Serves tour data for one day by combining a remote source with local SQL query objects that hold
 * completions recorded on the device. loadTours fetches the day's entities remotely, indexes each
 * list by id, and attaches the locally stored amount, transfer and tourstop completions to them.
 * The remaining methods write, read or delete single completion rows and the active tour record,
 * storing every Instant as epoch milliseconds and rebuilding it on read. saveActiveTour clears
 * existing rows before inserting, and loadActiveTour reads the first row.
 */
package de.tormetra.widrive.app.repo

import de.tormetra.widrive.api.type.DeliveryNoteUsecase
import de.tormetra.widrive.app.model.AmountCompletion
import de.tormetra.widrive.app.model.DepositProduct
import de.tormetra.widrive.app.model.TransferCompletion
import de.tormetra.widrive.app.model.local.ActiveTour
import de.tormetra.widrive.app.model.local.TourstopCompletion
import de.tormetra.widrive.app.repo.remote.Remote
import de.tormetra.widrive.db.ActiveTourQueries
import de.tormetra.widrive.db.AddedAmountQueries
import de.tormetra.widrive.db.AmountCompletionQueries
import de.tormetra.widrive.db.TourstopCompletionQueries
import de.tormetra.widrive.db.TransferCompletionQueries
import kotlinx.datetime.LocalDate
import kotlin.time.Instant

class TourRepoImpl(
    private val amountCompletionQueries: AmountCompletionQueries,
    private val transferCompletionQueries: TransferCompletionQueries,
    private val activeTourQueries: ActiveTourQueries,
    private val tourstopCompletionQueries: TourstopCompletionQueries,
    private val addedAmountQueries: AddedAmountQueries,
    val remote: Remote
) : TourRepo {

    /**
     * The request string appends a fixed midnight UTC time to the ISO form of the date. A null
     * response and an unsuccessful one both yield Failure; only an unsuccessful response carries
     * an error message, since the null case passes null.
     */
    override suspend fun loadTours(date: LocalDate): TourRepo.LoadToursResult {
        val result = remote.loadToursByDate("${date}T00:00:00.000Z")
        return if (result == null || !result.success) {
            TourRepo.LoadToursResult.Failure(result?.errorMsg)
        } else {

            // Added amounts are matched by the date's string form. Completions are then queried in
            // batches of 900 ids to keep each query's parameter list bounded. In the mapping
            // below, max_created is asserted non-null, and the last flag is true only for positive
            // ids: remote id "12" gives true, local "-12" gives false. When two completions share
            // an amountId, the later one wins in associateBy. Transfer completions are queried
            // with all transfer ids in one call, while tourstop completions are loaded without any
            // filter.
            val addedAmountsByDate = addedAmountQueries.selectAllAddedAmountsByDate(date.toString()).executeAsList()
            // Locally added amounts are stored under negated ids
            val allAmountIds = result.amounts.map { it.id } + addedAmountsByDate.map { (-it.id).toString() }

            // Load tours
            TourRepo.LoadToursResult.Success(
                result.tours.associateBy { it.id },
                result.drivers.associateBy { it.id },
                result.vehicles.associateBy { it.id },
                result.locations.associateBy { it.id },
                result.packingUnits.associateBy { it.id },
                result.tourStops.associateBy { it.id },
                result.tourStopTypes.associateBy { it.id },
                result.transfers.associateBy { it.id },
                result.transferTypes.associateBy { it.id },
                result.amounts.associateBy { it.id },
                allAmountIds.chunked(900).flatMap { amountCompletionQueries.selectAll(it).executeAsList()
                    .map { completion ->
                        AmountCompletion(
                            completion.amountId,
                            Instant.fromEpochMilliseconds(completion.max_created!!),
                            completion.actual_,
                            completion.original,
                            completion.packingunitId,
                            completion.transferId,
                            DeliveryNoteUsecase.valueOf(completion.useCase),
                            completion.amountId.toInt() > 0
                        )
                    } }.associateBy { it.amountId },
                transferCompletionQueries.selectAll(result.transfers.map { it.id }).executeAsList()
                    .map { completion ->
                        TransferCompletion(
                            completion.transferId,
                            Instant.fromEpochMilliseconds(completion.created),
                            completion.tourstopId
                        )
                    }.associateBy { it.transferId },
                tourstopCompletionQueries.selectAll().executeAsList()
                    .map { completion ->
                        TourstopCompletion(
                            completion.tourstopId,
                            Instant.fromEpochMilliseconds(completion.created),
                            completion.signature,
                            completion.sigPersName,
                            completion.synced,
                            completion.note,
                            completion.creatorId,
                            completion.locationId,
                            completion.creatorName,
                            completion.locationName
                        )
                    }.associateBy { it.tourstopId }
            )
        }
    }

    /**
     * Deletes all active tour rows first, so the table holds only the tour saved here.
     */
    override suspend fun saveActiveTour(value: ActiveTour) {
        deleteActiveTour()
        activeTourQueries.insert(value.tourId,
            value.created.toEpochMilliseconds()
        )
    }

    /**
     * decimalValue is written to the column read back as actual_, and the use case is stored by
     * its rawValue. loadTours rebuilds it with valueOf, while getAllAmountCompletionsByTransferId
     * uses safeValueOf.
     */
    override suspend fun saveAmountCompletion(value: AmountCompletion) {
        amountCompletionQueries.insert(
            value.amountId,
            value.created.toEpochMilliseconds(),
            value.decimalValue,
            value.originalValue,
            value.packingunitId,
            value.transferId,
            value.useCase.rawValue
        )
    }

    /**
     * Removes the completion rows for this amount id; ids of locally added amounts are passed in
     * their negated form.
     */
    override suspend fun deleteAmountCompletion(id: String) {
        amountCompletionQueries.delete(id)
    }

    /**
     * Links the transfer's completion to the tourstop it was completed at, which
     * getAllTransferCompletionsByStopId later filters on.
     */
    override suspend fun saveTransferCompletion(value: TransferCompletion) {
        transferCompletionQueries.insert(value.transferId, value.created.toEpochMilliseconds(), value.tourstopId)
    }

    /**
     * Rebuilds only the first row and returns null when there are none; saveActiveTour keeps this
     * to a single row.
     */
    override suspend fun loadActiveTour(): ActiveTour? {
        val activeTours = activeTourQueries.getActiveTour().executeAsList()
        return if (activeTours.isNotEmpty()) ActiveTour(activeTours[0].tourId, Instant.fromEpochMilliseconds(activeTours[0].created)) else null
    }

    /**
     * Called by saveActiveTour before every insert, as well as directly to clear the active tour.
     */
    override suspend fun deleteActiveTour() {
        activeTourQueries.deleteActiveTours()
    }

    /**
     * After this, the stop no longer appears in the results of either unsynced query below.
     */
    override suspend fun markTourStopAsSynced(stopId: String) {
        tourstopCompletionQueries.markAsSynced(stopId)
    }

    /**
     * Passes straight through to the remote source; nothing is cached locally.
     */
    override suspend fun loadDepositProducts(): List<DepositProduct> {
        return remote.loadDepositProducts()
    }

    /**
     * Reads the same rows as getAllUnsyncedTourStopCompletions but returns only their ids.
     */
    override suspend fun getAllUnsyncedTourStopIds(): List<String> {
        return tourstopCompletionQueries.selectUnsynced().executeAsList().map { it.tourstopId }
    }

    override suspend fun getAllUnsyncedTourStopCompletions(): List<TourstopCompletion> {
        return tourstopCompletionQueries.selectUnsynced().executeAsList().map { tourstopCompletion ->
            TourstopCompletion(
                tourstopCompletion.tourstopId,
                Instant.fromEpochMilliseconds(tourstopCompletion.created),
                tourstopCompletion.signature,
                tourstopCompletion.sigPersName,
                tourstopCompletion.synced,
                tourstopCompletion.note,
                tourstopCompletion.creatorId,
                tourstopCompletion.locationId,
                tourstopCompletion.creatorName,
                tourstopCompletion.locationName
            )
        }
    }

    /**
     * Returns an empty list when the stop has no completed transfers.
     */
    override suspend fun getAllTransferCompletionsByStopId(stopId: String): List<TransferCompletion> {
        return transferCompletionQueries.selectByStopId(stopId).executeAsList().map { transferCompletion ->
            TransferCompletion(
                transferCompletion.transferId,
                Instant.fromEpochMilliseconds(transferCompletion.created),
                transferCompletion.tourstopId
            )
        }
    }

    /**
     * Unlike loadTours, this reads the plain created column and always sets the last flag to true,
     * whatever the sign of the id.
     */
    override suspend fun getAllAmountCompletionsByTransferId(transferId: String): List<AmountCompletion> {
        return amountCompletionQueries.selectByTransferId(transferId).executeAsList().map { amountCompletion ->
            AmountCompletion(
                amountCompletion.amountId,
                Instant.fromEpochMilliseconds(amountCompletion.created),
                amountCompletion.actual_,
                amountCompletion.original,
                amountCompletion.packingunitId,
                amountCompletion.transferId,
                DeliveryNoteUsecase.safeValueOf(amountCompletion.useCase),
                true
            )
        }
    }

    /**
     * SQLDelight's executeAsOneOrNull returns null for no row and throws when more than one row
     * matches the stop id.
     */
    override suspend fun getTourStopCompletionByStopId(stopId: String): TourstopCompletion? {
        return tourstopCompletionQueries.selectByStopId(stopId).executeAsOneOrNull()?.let {
            TourstopCompletion(
                it.tourstopId,
                Instant.fromEpochMilliseconds(it.created),
                it.signature,
                it.sigPersName,
                it.synced,
                it.note,
                it.creatorId,
                it.locationId,
                it.creatorName,
                it.locationName
            )
        }
    }

    /**
     * The synced flag is stored as given, so passing false keeps the stop in the unsynced queries
     * until markTourStopAsSynced runs.
     */
    override suspend fun saveTourstopCompletion(value: TourstopCompletion) {
        tourstopCompletionQueries.insert(
            value.tourstopId,
            value.created.toEpochMilliseconds(),
            value.signature,
            value.sigPersName,
            value.synced,
            value.note,
            value.creatorId,
            value.locationId,
            value.creatorName,
            value.locationName
        )
    }
}
