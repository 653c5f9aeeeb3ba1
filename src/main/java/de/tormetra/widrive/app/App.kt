/*
 * Defines the contract the UI layer drives: a single observable State exposed as a StateFlow, plus
 * suspend operations for login, tours and stops, delivery amounts, notes, settings, car stock, NFC
 * tags and navigation. Callers read state and trigger changes only through these operations, so
 * every update passes through an implementation of this interface. Several operations return a
 * nullable Driver or warning object instead of throwing. Tour loading reports problems through an
 * onError callback rather than a return value. A companion extension adds an authenticateDriver
 * overload that takes its NFC tag from the current state.
 */
package de.tormetra.widrive.app

import de.tormetra.widrive.api.type.DeliveryNoteUsecase
import de.tormetra.widrive.app.interact.LoadTours
import de.tormetra.widrive.app.model.Customer
import de.tormetra.widrive.app.model.Destination
import de.tormetra.widrive.app.model.Driver
import de.tormetra.widrive.app.model.Language
import de.tormetra.widrive.app.model.PackingUnit
import de.tormetra.widrive.app.model.TourStopAttentionWarning
import de.tormetra.widrive.app.model.TourStopSelectionWarning
import de.tormetra.widrive.app.model.local.ActiveTour
import de.tormetra.widrive.app.model.local.AddProductViewMode
import de.tormetra.widrive.app.model.local.AppSetting
import de.tormetra.widrive.app.model.local.CarStockViewMode
import de.tormetra.widrive.app.state.State
import kotlinx.coroutines.flow.StateFlow
import kotlinx.datetime.LocalDate

/**
 * Main application interface.
 * The interface provides methods to manage state/view logic.
 * Access the state as stateFlow via [state].
 * You may only change the state via the functions of this class. Do not access the mutable state directly.
 */
interface App {
    /**
     * Observers collect this flow, while state.value gives the latest snapshot, which is what the
     * companion extension below reads.
     */
    val state: StateFlow<State>
    suspend fun syncAll()

    suspend fun loadDriver(): Driver?
    suspend fun loadSettings()
    suspend fun loadAmountUserNotes()
    suspend fun loadDeliveryUserNotes()
    suspend fun logout()
    suspend fun authenticateDriver(nfcTag: String): Driver?
    suspend fun login(email: String, password: String): Driver?
    suspend fun loadTours(onError: (LoadTours.LoadToursError) -> Unit, date: LocalDate)
    suspend fun changeDate(date: LocalDate, onError: (LoadTours.LoadToursError) -> Unit)
    suspend fun startTour(id: String)
    suspend fun startCarNavigation(stopId: String)
    /**
     * Returns a nullable warning object, as do onTourStopLeaveRequested and onTourLeaveRequested,
     * each keyed by the same kind of id string.
     */
    suspend fun endTour(id: String): TourStopAttentionWarning?
    suspend fun onTourStopLeaveRequested(stopId: String): TourStopAttentionWarning?
    suspend fun continueToStopAfterWarning(stopId: String)
    /**
     * Requests leaving the tour. Returns a data object that determines whether or not it may be left.
     */
    suspend fun onTourLeaveRequested(tourId: String): TourStopAttentionWarning?
    suspend fun continueToEndTour(id: String)
    suspend fun onStopSelected(stopId: String): TourStopSelectionWarning?
    suspend fun loadActiveTour(onError: (LoadTours.LoadToursError) -> Unit): ActiveTour?
    suspend fun updateSelectionSetting(setting: AppSetting, newValue: String)
    suspend fun toggleSetting(setting: AppSetting)
    suspend fun navigateToOpenTourStop(stopId: String)
    suspend fun navigateTo(destination: Destination)
    suspend fun navigateBack()
    suspend fun navigateBackWithTour(tourId: String)

    /**
     * Called when the completion of a stop is requested.
     */
    suspend fun onRequestStopCompletion(tourstopId: String)
    suspend fun onConfirmDelivery(stopId: String)
    suspend fun confirmDelivery(stopId: String)
    suspend fun correctQuantities(stopId: String)
    suspend fun handleScanning(transferId: String, useCase: DeliveryNoteUsecase)
    suspend fun completeAllAmounts(ids: List<String>, usecase: DeliveryNoteUsecase)
    /**
     * packingUnitId is nullable, so a product can be added by name alone, whereas
     * addProductToTransferWithPackingUnit takes a full PackingUnit object instead.
     */
    suspend fun addProductToTransfer(
        id: String,
        productName: String,
        usecase: DeliveryNoteUsecase,
        packingUnitId: String?
    )

    suspend fun addProductToTransferWithPackingUnit(
        id: String,
        usecase: DeliveryNoteUsecase,
        packingUnit: PackingUnit
    )
    suspend fun enableAmountDeviation(id: String)
    suspend fun disableAmountDeviation(id: String)
    /**
     * The new deviation arrives as a raw String, so turning it into a number is left to the
     * implementation.
     */
    suspend fun changeAmountDeviation(id: String, value: String)
    suspend fun addUserNoteToAmount(amountId: String, note: String)
    suspend fun addUserNoteToStop(stopId: String, note: String)
    suspend fun completeAmount(id: String, usecase: DeliveryNoteUsecase)
    /**
     * Signature, name and note are nullable, so a stop can be completed without them.
     */
    suspend fun onStopConfirmationDone(
        stopId: String,
        signature: ByteArray?,
        sigPersName: String?,
        note: String?
    ): Boolean

    suspend fun deleteAmountUserNote(amountId: String)
    suspend fun deleteDeliveryUserNote(stopId: String)
    suspend fun clearPackingUnitList()
    suspend fun completeTransfer(id: String)
    suspend fun onRequestCarStock()
    suspend fun changeCarStockViewMode(mode: CarStockViewMode)
    suspend fun changeAddProductViewMode(mode: AddProductViewMode)
    suspend fun scanNfcTag()
    suspend fun selectNfcTag(nfcTag: String)
    suspend fun addTransferToStop(id: String, typeId: String, customer: Customer)
    suspend fun uncompleteAllAmounts(ids: List<String>)
    suspend fun selectLanguage(language: Language)

    companion object {
        // Reads selectedDriverNfcTag from the state snapshot at call time and throws
        // IllegalArgumentException before delegating if it is null, so a tag must already be in
        // state when this is called.
        suspend fun App.authenticateDriver(): Driver? = authenticateDriver(
            state.value.selectedDriverNfcTag
                ?: throw IllegalArgumentException("Tried to authenticate driver, yet current state has no nfc tag value defined.")
        )
    }
}
