/*
 * Serves as the single facade the UIs call: it owns one `MutableStateFlow<State>` and hands it to
 * interaction functions that read and update it, or updates it directly. Repositories are built
 * lazily, either over one local `WiDriveDb` or from Koin. At construction the object registers
 * itself, the settings repository and the sync use case in Koin. It then loads unsynced stop
 * completions into state and schedules periodic background sync. Location tracking starts after a
 * successful login, driver load or tour start, and stops on tour end or logout; the toggle-setting
 * path can also start or stop it. Completing a stop validates quantities, saves the completion
 * locally, marks it in state and then tries to sync it.
 */
package de.tormetra.widrive.app

import de.tormetra.widrive.api.type.DeliveryNoteUsecase
import de.tormetra.widrive.app.interact.AddAmountUserNote
import de.tormetra.widrive.app.interact.AddProduct
import de.tormetra.widrive.app.interact.AddToursStopUserNote
import de.tormetra.widrive.app.interact.AddTransfer
import de.tormetra.widrive.app.interact.AuthenticateDriver
import de.tormetra.widrive.app.interact.CompleteAmount
import de.tormetra.widrive.app.interact.CompleteTransfer
import de.tormetra.widrive.app.interact.EditAmount
import de.tormetra.widrive.app.interact.EndTour
import de.tormetra.widrive.app.interact.Interactions
import de.tormetra.widrive.app.interact.LoadActiveTour
import de.tormetra.widrive.app.interact.LoadDriver
import de.tormetra.widrive.app.interact.LoadSettings
import de.tormetra.widrive.app.interact.LoadTours
import de.tormetra.widrive.app.interact.Login
import de.tormetra.widrive.app.interact.Logout
import de.tormetra.widrive.app.interact.NavigateBack
import de.tormetra.widrive.app.interact.NavigateToDestination
import de.tormetra.widrive.app.interact.ScanBarcode
import de.tormetra.widrive.app.interact.SelectLanguage
import de.tormetra.widrive.app.interact.SelectNfcTag
import de.tormetra.widrive.app.interact.StartCarNavigation
import de.tormetra.widrive.app.interact.StartTour
import de.tormetra.widrive.app.interact.SyncDeliveryNotesUseCase
import de.tormetra.widrive.app.interact.ToggleSetting
import de.tormetra.widrive.app.interact.UncompleteAmounts
import de.tormetra.widrive.app.interact.UpdateSetting
import de.tormetra.widrive.app.manager.BackgroundSyncManager
import de.tormetra.widrive.app.model.Amount
import de.tormetra.widrive.app.model.AmountEdit
import de.tormetra.widrive.app.model.Customer
import de.tormetra.widrive.app.model.DeliveryNoteQuantityValidator
import de.tormetra.widrive.app.model.Destination
import de.tormetra.widrive.app.model.Driver
import de.tormetra.widrive.app.model.Language
import de.tormetra.widrive.app.model.PackingUnit
import de.tormetra.widrive.app.model.TourStop
import de.tormetra.widrive.app.model.TourStopAttentionWarning
import de.tormetra.widrive.app.model.TourStopSelectionWarning
import de.tormetra.widrive.app.model.local.AddProductViewMode
import de.tormetra.widrive.app.model.local.AppError
import de.tormetra.widrive.app.model.local.AppSetting
import de.tormetra.widrive.app.model.local.CarStockViewMode
import de.tormetra.widrive.app.model.local.ErrorEvent
import de.tormetra.widrive.app.model.local.TourstopCompletion
import de.tormetra.widrive.app.preferences.PreferencesRepository
import de.tormetra.widrive.app.repo.DeliverynoteRepo
import de.tormetra.widrive.app.repo.DriverRepo
import de.tormetra.widrive.app.repo.DriverRepoImpl
import de.tormetra.widrive.app.repo.LicenseRepo
import de.tormetra.widrive.app.repo.SettingsRepo
import de.tormetra.widrive.app.repo.SettingsRepoImpl
import de.tormetra.widrive.app.repo.TourRepo
import de.tormetra.widrive.app.repo.TourRepoImpl
import de.tormetra.widrive.app.repo.TransferRepo
import de.tormetra.widrive.app.repo.TransferRepoImpl
import de.tormetra.widrive.app.repo.UserNoteRepo
import de.tormetra.widrive.app.repo.UserNoteRepoImpl
import de.tormetra.widrive.app.repo.database
import de.tormetra.widrive.app.repo.remote.Remote
import de.tormetra.widrive.app.state.State
import de.tormetra.widrive.db.WiDriveDb
import kotlin.time.Clock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import org.koin.mp.KoinPlatform
import unnamed.SentryLogger

/**
 * Implementation of the app which is injected in the UIs
 */

class AppImpl(module: AppModule): App, AppModule by module {

    /**
     * Created on first use from the module's `sqlDriver`; every local repository below takes its
     * queries from this one instance.
     */
    private val db: WiDriveDb by lazy { database(sqlDriver) }

    /**
     * `SupervisorJob` keeps one failed launched job from cancelling the others. Work launched here
     * runs on the main dispatcher, independent of any caller's coroutine.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * Koin lookups are deferred until first access, not done at construction.
     */
    private val remote: Remote by lazy { KoinPlatform.getKoin().get() }

    private val deliverynoteRepo: DeliverynoteRepo by lazy { KoinPlatform.getKoin().get() }

    private val licenseRepo: LicenseRepo by lazy { KoinPlatform.getKoin().get() }

    /**
     * Public and read by the `state` initializer below, so this one is resolved while the object
     * is being constructed.
     */
    val preferencesRepo: PreferencesRepository by lazy { KoinPlatform.getKoin().get() }

    private val sentryLogger: SentryLogger by lazy { KoinPlatform.getKoin().get() }

    private val settingsRepo: SettingsRepo by lazy {
        SettingsRepoImpl(db.localAppSettingQueries, remote)
    }

    private val userNoteRepo: UserNoteRepo by lazy {
        UserNoteRepoImpl(db.deliveryUserNoteQueries, db.amountUserNoteQueries, db.transferUserNoteQueries)
    }

    private val tourRepo: TourRepo by lazy {
        TourRepoImpl(db.amountCompletionQueries,
            db.transferCompletionQueries,
            db.activeTourQueries,
            db.tourstopCompletionQueries,
            db.addedAmountQueries,
            remote)
    }

    /**
     * The init block registers this single instance in Koin, so other code resolving the use case
     * shares it with `syncAll` and stop completion.
     */
    private val syncDeliveryNotesUseCase: SyncDeliveryNotesUseCase by lazy {
        SyncDeliveryNotesUseCase(
            tourRepo = tourRepo,
            userNoteRepo = userNoteRepo,
            deliverynoteRepo= deliverynoteRepo,
            sentryLogger = sentryLogger
        )
    }

    /**
     * Resolved in the init block, because periodic sync is scheduled there.
     */
    private val backgroundSyncManager: BackgroundSyncManager by lazy { KoinPlatform.getKoin().get() }

    /**
     * A function reference, so each interaction that receives it reads the clock when it calls it.
     */
    private val now = Clock.System::now

    /**
     * The initial state is seeded with the persisted car-stock view mode and last used product
     * list, so both survive restarts.
     */
    override val state : MutableStateFlow<State> = MutableStateFlow(
        State(
            selectedCarStockViewMode = preferencesRepo.getCarStockViewMode(),
            selectedAddProductViewMode = preferencesRepo.getLastUsedProductList()
        )
    )

    /**
     * Property initializers above run first. Declaring `settingsRepo` here forces `db` and
     * `remote` to be created. `driverRepo` and `transferRepo` are declared further down but are
     * lazy, so the order does not matter for them.
     */
    init {
        KoinPlatform.getKoin().declare(settingsRepo)

        KoinPlatform.getKoin().declare(syncDeliveryNotesUseCase)

        KoinPlatform.getKoin().declare<App>(this@AppImpl)

        // Load unsynced stop completions on app startup
        scope.launch {
            // `update` retries its lambda if the state changed concurrently, so the
            // unsynced-completion query can run more than once for a single update.
            state.update { state: State ->
                val unsynced = tourRepo.getAllUnsyncedTourStopCompletions()
                state.copy(unsyncedTourStopsFromDb = unsynced)
            }
        }

        // Start periodic background sync
        backgroundSyncManager.schedulePeriodicSync(15)
    }


    override suspend fun navigateTo(destination: Destination) {
        NavigateToDestination(state, destination)
    }

    private val driverRepo: DriverRepo by lazy {
        DriverRepoImpl(
            db.authenticationQueries,
            licenseRepo,
            remote,
            sentryLogger
        )
    }

    /**
     * On success, location tracking is started; the result is returned to the caller.
     */
    override suspend fun loadDriver(): Driver? = LoadDriver(
        state = state,
        repo = driverRepo,
        onSuccess = { startLocationTracking() }
    )

    /**
     * Passes the module's `nfcTags` source so the NFC-scan variant of `SelectNfcTag` chooses the
     * tag. `selectNfcTag` below passes one tag explicitly.
     */
    override suspend fun scanNfcTag() {
        SelectNfcTag(state = state, nfcTags = nfcTags)
    }

    override suspend fun selectNfcTag(nfcTag: String) {
        SelectNfcTag(state = state, nfcTag = nfcTag)
    }

    override suspend fun login(email: String, password: String): Driver? = Login(
        email = email,
        password = password,
        state = state,
        driverRepo = driverRepo,
        sentryLogger = sentryLogger,
        onSuccess = { startLocationTracking() }
    )

    /**
     * `selectNfcTag` is passed as a callback so authentication can put the chosen tag into state
     * the same way the UI does.
     */
    override suspend fun authenticateDriver(nfcTag: String): Driver? = AuthenticateDriver(
        state = state,
        driverRepo = driverRepo,
        nfcTag = nfcTag,
        selectNfcTagForDriverLogin = ::selectNfcTag,
        sentryLogger = sentryLogger,
        onSuccess = { startLocationTracking() }
    )

    private val transferRepo: TransferRepo by lazy {
        TransferRepoImpl(
            transferQueries = db.addedTransferQueries,
            amountQueries = db.addedAmountQueries,
            transferCompletionQueries = db.transferCompletionQueries
        )
    }

    /**
     * `date` picks the day to load; `changeDate` calls this after storing the same date in state.
     */
    override suspend fun loadTours(
        onError: (LoadTours.LoadToursError) -> Unit,
        date: LocalDate
    ) {
        LoadTours(
            state = state,
            now = now,
            repo = tourRepo,
            onError = onError,
            sentryLogger= sentryLogger,
            transferRepo = transferRepo,
            date = date
        )
    }

    /**
     * Returns the loaded active tour; `startLocationTracking` uses its `tourId` to start the
     * location service.
     */
    override suspend fun loadActiveTour(onError: (LoadTours.LoadToursError) -> Unit) = LoadActiveTour(
        state = state,
        repo = tourRepo,
        now = now,
        onError = onError,
        sentryLogger = sentryLogger,
        transferRepo = transferRepo
    )


    /**
     * After the tour is started, `onDone` starts location tracking, which reloads the active tour.
     */
    override suspend fun startTour(id: String) {
        StartTour(
            state = state,
            id = id,
            repo = tourRepo,
            now = now,
            onDone = { startLocationTracking() }
        )
    }

    override suspend fun startCarNavigation(stopId: String): Unit = StartCarNavigation(
        state = state,
        navigateToLatLng = ::navigateToLatLng,
        stopId = stopId
    )


    /**
     * The single-amount path passes both deviation callbacks. `completeAllAmounts` below passes
     * only `disableDeviation`.
     */
    override suspend fun completeAmount(id: String, usecase: DeliveryNoteUsecase) {
        CompleteAmount(
            state = state,
            now = now,
            useCase = usecase,
            repo = tourRepo,
            amountId = id,
            enableDeviation = ::enableDeviation,
            disableDeviation = ::disableDeviation
        )
    }

    override suspend fun completeAllAmounts(ids: List<String>, usecase: DeliveryNoteUsecase) {
        CompleteAmount(
            state = state,
            now = now,
            repo = tourRepo,
            amountIds = ids,
            useCase = usecase,
            disableDeviation = ::disableDeviation
        )
    }

    override suspend fun uncompleteAllAmounts(ids: List<String>) {
        UncompleteAmounts(
            state = state,
            repo = tourRepo,
            amountIds = ids
        )
    }

    /**
     * Both toggles only flip `isEnabled` on the amount's edit through `editAmount`.
     */
    override suspend fun enableAmountDeviation(id: String) {
        editAmount(id) { copy(isEnabled = true) }
    }

    override suspend fun disableAmountDeviation(id: String) {
        editAmount(id) { copy(isEnabled = false) }
    }

    override suspend fun changeAmountDeviation(id: String, value: String) {
        // The `state.value` snapshot is taken when this call starts, not when `EditAmount` applies
        // the change.
        editAmount(id, ChangeAmountDeviationUpdate(value, state.value))
    }

    /**
     * `modification` runs with the current `AmountEdit` as receiver and gets the `Amount` as its
     * argument; the receiver's copy is the new edit.
     */
    private suspend fun editAmount(id: String, modification: suspend AmountEdit.(Amount) -> AmountEdit) {
        EditAmount(
            state = state,
            id = id,
            modification = modification
        )
    }

    override suspend fun completeTransfer(id: String) {
        CompleteTransfer(
            state = state,
            now = now,
            repo = tourRepo,
            id = id
        )
    }

    /**
     * Returns true only when the completion was saved and the sync reported it completed and
     * synced. Every earlier exit returns false, saves nothing and stores `stopId` as the error
     * stop.
     */
    override suspend fun onStopConfirmationDone(
        stopId: String,
        signature: ByteArray?,
        sigPersName: String?,
        note: String?,
    ): Boolean {
        val runtimeState = state.value

        // While the allowed decimal places are still loading, quantities cannot be validated, so
        // completion is refused rather than validated against an unknown precision.
        if (runtimeState.deliveryNoteQuantityDecimalPlacesLoading) {
            Interactions(state) {
                copy(
                    hasError = ErrorEvent(AppError.QuantityPrecisionLoading),
                    deliveryNoteSyncErrorStopId = stopId,
                    sendDeliveryNoteLoading = false
                )
            }
            return false
        }

        // Only completions whose `transferId` belongs to this stop are checked. If the stop is
        // unknown, the `== true` test drops every completion and nothing is validated.
        val stop = runtimeState.tourStops[stopId]
        // `firstNotNullOfOrNull` stops at the first amount that fails, so only that one error is
        // reported.
        val validationError = runtimeState.amountCompletions.values
            .asSequence()
            .filter { completion -> stop?.transferIds?.contains(completion.transferId) == true }
            .firstNotNullOfOrNull { completion ->
                DeliveryNoteQuantityValidator.validate(
                    amountId = completion.amountId,
                    target = completion.originalValue,
                    actual = completion.decimalValue,
                    allowedDecimalPlaces = runtimeState.deliveryNoteQuantityDecimalPlaces,
                )
            }

        if (validationError != null) {
            Interactions(state) {
                copy(
                    hasError = ErrorEvent(AppError.QuantityValidation(validationError)),
                    deliveryNoteSyncErrorStopId = stopId,
                    sendDeliveryNoteLoading = false
                )
            }
            return false
        }

        // The loading flag is raised only after validation passes; both error paths above clear
        // it.
        Interactions(state) { copy(sendDeliveryNoteLoading = true) }

        // `userDriverId!!` requires a logged-in driver and throws if there is none. `locationId`
        // falls back to an empty string when the stop is missing from state.
        val tourstopCompletion = TourstopCompletion(
            tourstopId = stopId,
            created = now(),
            signature = signature,
            sigPersName = sigPersName,
            note = note,
            creatorId = state.value.userDriverId!!,
            locationId = state.value.tourStops[stopId]?.locationId ?: "",
            creatorName = state.value.drivers[state.value.userDriverId!!]?.fullName,
            locationName = state.value.locations[state.value.tourStops[stopId]?.locationId ?: ""]?.name,
        )
        // Saved locally before the sync attempt, so the completion is kept even when the backend
        // call fails.
        tourRepo.saveTourstopCompletion(tourstopCompletion)

        // Update the state to mark this stop as completed
        Interactions(state) {
            // Recording the completion in `stopCompletion` makes `navigateToStop` route this stop
            // to its completion page from now on.
            copy(
                stopCompletion = stopCompletion + (stopId to tourstopCompletion)
            )
        }

        // Try to sync the completion to the backend
        val stopIsCompletedAndSynced = syncDeliveryNotesUseCase(state, stopId)

        return stopIsCompletedAndSynced
    }

    override suspend fun onRequestStopCompletion(tourstopId: String) {
        // Opens the completion page under the currently active tour id, which may be null.
        navigateTo(Destination.TourstopCompletion(tourId = state.value.activeTourId, stopId = tourstopId))
    }

    /**
     * Ends the tour only when no stop needs attention; otherwise it returns the warning and leaves
     * the tour running.
     */
    override suspend fun endTour(id: String): TourStopAttentionWarning? {
        val warning = tourStopAttentionWarning(id)
        if (warning != null) return warning

        endTourImmediately()
        return null
    }

    /**
     * Ends the active tour after the user saw the warning. `id` is not used, since `EndTour` works
     * from state.
     */
    override suspend fun continueToEndTour(id: String) {
        endTourImmediately()
    }

    /**
     * In `onDone`, tracking is stopped first. A full sync is then launched on `scope`, so it
     * outlives the caller and is not awaited.
     */
    private suspend fun endTourImmediately() {
        EndTour(
            state = state,
            repo = tourRepo,
            onDone = {
                stopLocationTracking()
                scope.launch {
                    syncAll()
                }
            }
        )
    }

    /**
     * `Logout` is given the stop-tracking callback so the location service ends with the session.
     */
    override suspend fun logout() {
        Logout(
            state = state,
            repo = driverRepo,
            stopLocationService = { stopLocationTracking() }
        )
    }

    /**
     * A warning is raised only when the stop's tour is the active tour and the target stop is not
     * completed. A non-empty `previousOpenTourStops` list then blocks navigation and is returned.
     * In every other case the stop is opened at once.
     */
    override suspend fun onStopSelected(stopId: String): TourStopSelectionWarning? {
        val runtimeState = state.value
        val stop = runtimeState.tourStops[stopId]
        val tour = stop?.tourId?.let { runtimeState.tours[it] }
        val progress = runtimeState.tourStopProgress(stopId)
        val isTargetCompleted = progress?.isCompleted == true
        val previousOpenStops = if (tour?.id == runtimeState.activeTourId && !isTargetCompleted) {
            runtimeState.previousOpenTourStops(stopId)
        } else {
            emptyList()
        }

        if (previousOpenStops.isNotEmpty()) {
            return TourStopSelectionWarning(
                selectedStopId = stopId,
                previousOpenStopIds = previousOpenStops.map(TourStop::id)
            )
        }

        navigateToStop(stopId)
        return null
    }

    /**
     * An unknown stop yields no warning. Otherwise only this stop is checked, so leaving warns
     * only about the stop being left.
     */
    override suspend fun onTourStopLeaveRequested(stopId: String): TourStopAttentionWarning? {
        val stop = state.value.tourStops[stopId] ?: return null
        return tourStopAttentionWarning(stop.tourId, currentTourStopId = stopId)
    }

    /**
     * Checks every stop of the tour that needs attention, with no stop filter.
     */
    override suspend fun onTourLeaveRequested(tourId: String): TourStopAttentionWarning? =
        tourStopAttentionWarning(tourId)

    /**
     * Skips the open-stop check, for use after the user confirmed a `TourStopSelectionWarning`.
     */
    override suspend fun continueToStopAfterWarning(stopId: String) {
        navigateToStop(stopId)
    }

    /**
     * The log line uses -1 for transfer counts and "unknown" for the tour when the stop or its
     * progress is not in state.
     */
    override suspend fun navigateToOpenTourStop(stopId: String) {
        val runtimeState = state.value
        val stop = runtimeState.tourStops[stopId]
        val progress = runtimeState.tourStopProgress(stopId)
        sentryLogger.logInfo(
            "Tourstop warning action; source=stop_selection_warning; action=open_previous_stop; " +
                "tourId=${stop?.tourId ?: "unknown"}; tourStopId=$stopId; " +
                "tourStopStatus=${if (progress?.isCompleted == true) "completed" else "open"}; " +
                "transferCount=${progress?.totalTransferCount ?: -1}; completedTransferCount=${progress?.completedTransferCount ?: -1}"
        )
        navigateToStop(stopId)
    }

    /**
     * Stops with no recorded completion open their transfers; completed stops reopen their
     * completion page.
     */
    private suspend fun navigateToStop(stopId: String) {
        if (state.value.stopCompletion[stopId] == null) {
            navigateTo(Destination.Transfers(stopId = stopId))
        } else {
            navigateTo(Destination.TourstopCompletion(tourId = state.value.activeTourId, stopId = stopId))
        }
    }

    /**
     * With a `currentTourStopId`, only that stop is kept. For example, open stops [s1, s2] with
     * current s2 give a warning for [s2], while current s3 gives null. An empty result or a null
     * `tourId` returns null.
     */
    private fun tourStopAttentionWarning(
        tourId: String?,
        currentTourStopId: String? = null
    ): TourStopAttentionWarning? {
        if (tourId == null) return null

        val openTourStopIds = state.value.openTourStopsRequiringAttention(tourId)
            .filter { tourStop -> currentTourStopId == null || tourStop.id == currentTourStopId }
            .map(TourStop::id)

        return openTourStopIds
            .takeIf { it.isNotEmpty() }
            ?.let { openStopIds ->
                TourStopAttentionWarning(openStopIds = openStopIds)
            }
    }

    override suspend fun onConfirmDelivery(stopId: String) {
        navigateTo(
            destination = Destination.TourstopConfirmation(tourId = state.value.activeTourId, stopId = stopId)
        )
    }

    /**
     * Same effect as `onConfirmDelivery`: opens the confirmation page for the stop.
     */
    override suspend fun confirmDelivery(stopId: String) {
        onConfirmDelivery(stopId = stopId)
    }

    /**
     * Returns to the transfers page so quantities can be changed, for example after a validation
     * error.
     */
    override suspend fun correctQuantities(stopId: String) {
        navigateTo(Destination.Transfers(stopId = stopId))
    }

    override suspend fun syncAll() {
        // Called without a stop id, unlike the stop-completion path, which passes one.
        syncDeliveryNotesUseCase(state)
    }

    override suspend fun addUserNoteToStop(stopId: String, note: String) {
        AddToursStopUserNote(
            state = state,
            stopId = stopId,
            noteText = note,
            repo = userNoteRepo
        )
    }

    override suspend fun deleteDeliveryUserNote(stopId: String) {
        // The note is removed from state before the repository delete, so the UI drops it right
        // away.
        Interactions(state) { copy(tourStopUserNotes = tourStopUserNotes - stopId) }
        userNoteRepo.deleteDeliveryUserNote(stopId)
    }

    override suspend fun addUserNoteToAmount(amountId: String, note: String) {
        AddAmountUserNote(
            state = state,
            amountId = amountId,
            noteText = note,
            repo = userNoteRepo
        )
    }

    override suspend fun deleteAmountUserNote(amountId: String) {
        Interactions(state) { copy(amountUserNotes = amountUserNotes - amountId) }
        userNoteRepo.deleteAmountUserNote(amountId)
    }

    override suspend fun loadDeliveryUserNotes() {
        // Only notes for stops currently in state are loaded. The result replaces the whole map,
        // and with duplicate stop ids `associateBy` keeps the last note.
        val stopIds = state.value.tourStops.values.map(TourStop::id)
        val notes = userNoteRepo.loadDeliveryUserNotes(stopIds)
        Interactions(state) {
            copy(tourStopUserNotes = notes.associateBy { it.tourstopId })
        }
    }

    override suspend fun loadAmountUserNotes() {
        // Same replace-all rule as stop notes, keyed by amount id.
        val amountIds = state.value.amounts.values.map(Amount::id)
        val notes = userNoteRepo.loadAmountUserNotes(amountIds)
        Interactions(state) {
            copy(amountUserNotes = notes.associateBy { it.amountId })
        }
    }

    /**
     * Both location callbacks are passed so toggling a setting can start or stop the location
     * service.
     */
    override suspend fun toggleSetting(setting: AppSetting) {
        ToggleSetting(
            setting = setting,
            state = state,
            repo = settingsRepo,
            startLocationService = { startLocationTracking() },
            stopLocationService = { stopLocationTracking() }
        )
    }

    override suspend fun updateSelectionSetting(setting: AppSetting, newValue: String) {
        // The generic type is fixed to `String`, the value type of selection settings.
        UpdateSetting<String>(
            setting = setting,
            value = newValue,
            state = state,
            settingsRepo = settingsRepo
        )
    }

    override suspend fun loadSettings() {
        LoadSettings(state = state, repo = settingsRepo)
    }

    override suspend fun addTransferToStop(id: String, typeId: String, customer: Customer) {
        AddTransfer(
            state = state,
            id = id,
            typeId = typeId,
            repo = transferRepo,
            customer = customer
        )
    }

    override suspend fun addProductToTransfer(
        id: String,
        productName: String,
        useCase: DeliveryNoteUsecase,
        packingunitId: String?,
    ) {
        // The name-based variant; `addProductToTransferWithPackingUnit` passes a `PackingUnit`
        // instead. Both let `AddProduct` enable the deviation on the new amount.
        AddProduct(
            state = state,
            transferId = id,
            productName = productName,
            packingunitId = packingunitId,
            useCase = useCase,
            transferRepo = transferRepo,
            enableDeviation = ::enableDeviation
        )
    }

    override suspend fun addProductToTransferWithPackingUnit(
        id: String,
        usecase: DeliveryNoteUsecase,
        packingUnit: PackingUnit
    ) {
        AddProduct(
            state = state,
            transferId = id,
            packingUnit = packingUnit,
            useCase = usecase,
            transferRepo = transferRepo,
            enableDeviation = ::enableDeviation
        )
    }

    override suspend fun handleScanning(
        transferId: String,
        useCase: DeliveryNoteUsecase
    ) {
        // Barcode matches end up in `packingUnitsMatchingBarcode`, which `clearPackingUnitList`
        // empties.
        ScanBarcode(
            state = state,
            transferId = transferId,
            transferRepo = transferRepo,
            useCase = useCase,
            enableDeviation = ::enableDeviation
        )
    }


    override suspend fun clearPackingUnitList() {
        state.update { it.copy(packingUnitsMatchingBarcode = emptyList()) }
    }

    override suspend fun onRequestCarStock() {
        // `!!` requires an active tour and throws when none is set.
        state.value.activeTourId!!.let { navigateTo(destination = Destination.CarStock(tourId = it)) }
    }

    override suspend fun changeDate(
        date: LocalDate,
        onError: (LoadTours.LoadToursError) -> Unit,
    ) {
        // The date is stored before loading, so the state shows the chosen day even if loading
        // fails.
        state.update { it.copy(selectedDate = date) }
        loadTours(onError = { onError(it) }, date = date)

    }

    override suspend fun changeCarStockViewMode(mode: CarStockViewMode) {
        // Persisted first, so the chosen mode is restored by the `state` initializer on the next
        // start.
        preferencesRepo.setCarStockViewMode(mode)
        state.update { it.copy(selectedCarStockViewMode = mode) }
    }

    override suspend fun changeAddProductViewMode(mode: AddProductViewMode) {
        // Same order as the car-stock mode: persist first, then update state.
        preferencesRepo.setLastUsedProductList(mode)
        state.update { it.copy(selectedAddProductViewMode = mode) }
    }

    override suspend fun navigateBack() {
        // When `NavigateBack` leaves an empty history, the app exits instead of showing nothing.
        if (NavigateBack(state).isEmpty()) exitApp()
    }

    override suspend fun navigateBackWithTour(tourId: String) {
        // Returns to the tour's page in the history, cutting off what follows it; opens the page
        // only when it isn't there.
        val tour = Destination.Tour(tourId = tourId)
        if (tour in state.value.history) {
            // Example: history [Tours, Tour(x), Transfers(s), Completion] gives `lastIndexOf` 1,
            // and `take(2)` keeps [Tours, Tour(x)].
            Interactions(state) { copy(history = history.take(history.lastIndexOf(tour) + 1)) }
        } else {
            navigateTo(tour)
        }
    }

    override suspend fun selectLanguage(language: Language) {
        // Passes the module's `localization` so the language change applies to it as well as to
        // state.
        SelectLanguage(state = state, localization = localization, language = language)
    }

    /**
     * Adapts the `Amount` callback that interactions expect to the id-based deviation methods.
     */
    suspend fun disableDeviation(amount: Amount) {
        disableAmountDeviation(amount.id)
    }

    suspend fun enableDeviation(amount: Amount) {
        enableAmountDeviation(amount.id)
    }

    /**
     * Launched on `scope`, so login, tour start and other callers do not wait for it. Tour-loading
     * errors are ignored through the empty `onError`.
     */
    private fun startLocationTracking() {
        scope.launch {
            val tour = loadActiveTour(onError = {})
            val enabled = settingsRepo.getSettingValueBoolean(AppSetting.LOCATION_TRACKING)
            // Start the location service only when tracking is enabled and a tour is active
            if (enabled && tour != null) startLocationService(tour.tourId)
        }
    }

    /**
     * Launched on `scope` like the start path, so callers such as `EndTour` do not wait for the
     * service to stop.
     */
    private fun stopLocationTracking() {
        scope.launch {
            stopLocationService()
        }
    }
}
