/*
 * Declares data access for tours: loading one day's tours with all related entities, saving and
 * reading completions of stops, transfers and amounts, and keeping a single active tour. Stop
 * completions are listed as unsynced and marked synced by stop id. Deposit products load on their
 * own.
 */
package de.tormetra.widrive.app.repo

import de.tormetra.widrive.app.model.Amount
import de.tormetra.widrive.app.model.AmountCompletion
import de.tormetra.widrive.app.model.DepositProduct
import de.tormetra.widrive.app.model.Driver
import de.tormetra.widrive.app.model.Location
import de.tormetra.widrive.app.model.PackingUnit
import de.tormetra.widrive.app.model.Tour
import de.tormetra.widrive.app.model.TourStop
import de.tormetra.widrive.app.model.TourStopType
import de.tormetra.widrive.app.model.Transfer
import de.tormetra.widrive.app.model.TransferCompletion
import de.tormetra.widrive.app.model.TransferType
import de.tormetra.widrive.app.model.Vehicle
import de.tormetra.widrive.app.model.local.ActiveTour
import de.tormetra.widrive.app.model.local.TourstopCompletion
import kotlinx.datetime.LocalDate

interface TourRepo {
    /**
     * The result of loadTours is either all lookup maps together or a failure, so callers must
     * branch on both cases.
     */
    sealed interface LoadToursResult {
        /**
         * Holds thirteen maps, each keyed by a string, so entities can be looked up across maps;
         * completions come back with the loaded tour data.
         */
        data class Success(
            val tours: Map<String, Tour>,
            val drivers: Map<String, Driver>,
            val vehicles: Map<String, Vehicle>,
            val locations: Map<String, Location>,
            val packingUnits: Map<String, PackingUnit>,
            val stops: Map<String, TourStop>,
            val stopTypes: Map<String, TourStopType>,
            val transfers: Map<String, Transfer>,
            val transferTypes: Map<String, TransferType>,
            val amounts: Map<String, Amount>,
            val amountCompletions: Map<String, AmountCompletion>,
            val transferCompletions: Map<String, TransferCompletion>,
            val stopCompletion: Map<String, TourstopCompletion>
        ): LoadToursResult

        /**
         * The reason text may be null, so callers need their own fallback message.
         */
        data class Failure(val reason: String?): LoadToursResult
    }

    suspend fun loadTours(date: LocalDate): LoadToursResult
    suspend fun saveTransferCompletion(value: TransferCompletion)
    suspend fun saveAmountCompletion(value: AmountCompletion)
    /**
     * Save, load and delete work on one ActiveTour value; the load may return null, which callers
     * must handle as having no active tour.
     */
    suspend fun saveActiveTour(value: ActiveTour)
    suspend fun loadActiveTour(): ActiveTour?
    suspend fun deleteActiveTour()
    suspend fun saveTourstopCompletion(value: TourstopCompletion)
    suspend fun getAllUnsyncedTourStopCompletions(): List<TourstopCompletion>
    suspend fun getTourStopCompletionByStopId(stopId: String): TourstopCompletion?
    suspend fun getAllTransferCompletionsByStopId(stopId: String): List<TransferCompletion>
    suspend fun getAllAmountCompletionsByTransferId(transferId: String): List<AmountCompletion>
    suspend fun markTourStopAsSynced(stopId: String)
    /**
     * Returns only stop ids, while the list from getAllUnsyncedTourStopCompletions above holds the
     * whole completions.
     */
    suspend fun getAllUnsyncedTourStopIds(): List<String>
    suspend fun deleteAmountCompletion(id: String)
    suspend fun loadDepositProducts(): List<DepositProduct>
}
