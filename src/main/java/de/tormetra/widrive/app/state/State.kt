/*
 * Holds the app's whole state as one immutable snapshot: entities sit in maps keyed by id, next to
 * loading flags, errors and settings, and every relation is found by looking ids up in those maps.
 * The extension functions declared inside the class only resolve in a scope where a State is the
 * receiver, and they read that State's maps. Completion is known from two sources: fields on the
 * entities (endTime, confirmedAt) and the separate completion maps. The helpers combine both to
 * decide progress, phase and finished tours. Amount edits, planned values and completions flow
 * into the AmountCompletion objects built by complete. Unsynced delivery notes become UI models,
 * falling back to data stored with the completion when the stop is no longer loaded.
 */
package de.tormetra.widrive.app.state

import com.dranofen.pifk.DecimalValue
import com.dranofen.pifk.StandardDecimalInput
import de.tormetra.widrive.api.type.DeliveryNoteUsecase
import de.tormetra.widrive.app.localization.Localization
import de.tormetra.widrive.app.localization.LocalizationNop
import de.tormetra.widrive.app.model.Amount
import de.tormetra.widrive.app.model.AmountCompletion
import de.tormetra.widrive.app.model.AmountEdit
import de.tormetra.widrive.app.model.Authentication
import de.tormetra.widrive.app.model.DeliveryNoteQuantityDecimalPlaces
import de.tormetra.widrive.app.model.DeliveryNoteQuantityValidator
import de.tormetra.widrive.app.model.DepositProduct
import de.tormetra.widrive.app.model.Destination
import de.tormetra.widrive.app.model.Driver
import de.tormetra.widrive.app.model.Location
import de.tormetra.widrive.app.model.PackingUnit
import de.tormetra.widrive.app.model.Tour
import de.tormetra.widrive.app.model.TourStop
import de.tormetra.widrive.app.model.TourStopPhase
import de.tormetra.widrive.app.model.TourStopProgress
import de.tormetra.widrive.app.model.TourStopProgressCalculator
import de.tormetra.widrive.app.model.TourStopType
import de.tormetra.widrive.app.model.TourStopTypeEnum
import de.tormetra.widrive.app.model.Transfer
import de.tormetra.widrive.app.model.TransferCompletion
import de.tormetra.widrive.app.model.TransferType
import de.tormetra.widrive.app.model.Vehicle
import de.tormetra.widrive.app.model.local.AddProductViewMode
import de.tormetra.widrive.app.model.local.AppError
import de.tormetra.widrive.app.model.local.CarStockViewMode
import de.tormetra.widrive.app.model.local.ErrorEvent
import de.tormetra.widrive.app.model.local.ProductUnit
import de.tormetra.widrive.app.model.local.TourstopCompletion
import de.tormetra.widrive.app.model.local.UnsyncedDeliveryNoteUiModel
import de.tormetra.widrive.db.AmountUserNote
import de.tormetra.widrive.db.TransferUserNote
import de.tormetra.widrive.db.DeliveryUserNote
import kotlin.time.Clock
import kotlin.time.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.format
import kotlinx.datetime.format.Padding
import kotlinx.datetime.format.char
import kotlinx.datetime.toLocalDateTime

/**
 * selectedDate defaults to today's date in the device time zone, taken when a State is built
 * without one; copy passes the current value on, so it does not move to a new day by itself. Body
 * properties such as destination are recomputed from the new values on every copy.
 */
data class State(
    val selectedDriverNfcTag: String? = null,
    val userDriverId: String? = null,
    val tourListLoading: Boolean = false,

    val outOfDateTourIds: Set<String> = emptySet(),
    val authenticateDriverLoading: Boolean = false,
    val activatingTourId: String? = null,
    val activeTourId: String? = null,
    val hasError: ErrorEvent<AppError>? = null,
    val deliveryNoteSyncErrorStopId: String? = null,

    val authentications: Map<String, Authentication> = mapOf(),
    val drivers: Map<String, Driver> = mapOf(),
    val vehicles: Map<String, Vehicle> = mapOf(),
    val locations: Map<String, Location> = mapOf(),
    val packingUnits: Map<String, PackingUnit> = mapOf(),
    val tours: Map<String, Tour> = mapOf(),
    val tourStops: Map<String, TourStop> = mapOf(),
    val tourStopTypes: Map<String, TourStopType> = mapOf(),
    val transfers: Map<String, Transfer> = mapOf(),
    val transferTypes: Map<String, TransferType> = mapOf(),
    val amounts: Map<String, Amount> = mapOf(),
    val amountEdits: Map<String, AmountEdit> = mapOf(),
    val stopCompletion: Map<String, TourstopCompletion> = mapOf(),
    val amountCompletions: Map<String, AmountCompletion> = mapOf(),
    val tourStopUserNotes: Map<String, DeliveryUserNote> = mapOf(),
    val amountUserNotes: Map<String, AmountUserNote> = mapOf(),
    val transferUserNotes: Map<String, TransferUserNote> = mapOf(),

    val error: String? = null,
    val sendDeliveryNoteLoading: Boolean = false,
    internal val transferCompletions: Map<String, TransferCompletion> = mapOf(),
    internal val history: List<Destination> = emptyList(),
    internal val decimalSeparator: Char = ',',
    internal val alternativeDecimalSeparators: String = ".",

    val settings: Map<String, String> = emptyMap(),

    val showDecimalsForNonScalePackingUnits: Boolean = false,
    val deliveryNoteQuantityDecimalPlaces: Int = DeliveryNoteQuantityDecimalPlaces.FALLBACK,
    val deliveryNoteQuantityDecimalPlacesLoading: Boolean = true,
    val deliveryNoteQuantityDecimalPlacesFallback: Boolean = false,

    val loadedPackingUnitsByTour: Map<String, List<PackingUnit>> = emptyMap(),

    val returnableProducts: List<DepositProduct> = emptyList(),
    val packingUnitsMatchingBarcode: List<PackingUnit> = emptyList(),
    val loadedQuantitiesByProductAndUnitPerTour: Map<String, Map<ProductUnit, Double>> =
        emptyMap(),

    val selectedDate: LocalDate = Clock.System.now()
        .toLocalDateTime(TimeZone.currentSystemDefault()).date,
    val selectedCarStockViewMode: CarStockViewMode = CarStockViewMode.TOTAL,
    val selectedAddProductViewMode: AddProductViewMode = AddProductViewMode.DEPOSIT,

    val unsyncedTourStopsFromDb: List<TourstopCompletion> = emptyList(),

    val localization: Localization = LocalizationNop,
){
    enum class WiDriveError {
        NO_PRODUCT_MATCHING_CODE
    }

    // The last history entry is the current screen, or null when history is empty; it is not a
    // constructor parameter, so equals and copy ignore it.
    val destination: Destination? = history.lastOrNull()

    // A stop-specific error is shown only on that stop. If deliveryNoteSyncErrorStopId is "7",
    // errorForStop("7") returns the event and errorForStop("8") returns null; with no stop id set,
    // every stop gets the event.
    fun errorForStop(stopId: String): ErrorEvent<AppError>? {
        val event = hasError ?: return null
        if (deliveryNoteSyncErrorStopId != null && deliveryNoteSyncErrorStopId != stopId) {
            return null
        }
        return event
    }

    // Needs all three: no Driver found for userDriverId (also the case while it is null), a
    // non-blank NFC tag and no authentication already running.
    val isAuthenticateDriverPossible: Boolean =
        drivers[userDriverId] == null
                && !selectedDriverNfcTag.isNullOrBlank()
                && !authenticateDriverLoading


    // An unassigned tour can be started by anyone, unlike isAssignedToCurrentDriver, which is
    // false for unassigned tours.
    fun Tour.getCanBeStartedByCurrentDriver(): Boolean =
        driverId == null || driverId == userDriverId

    fun Tour.getDriver(): Driver? = drivers[driverId]
    fun Tour.getVehicle(): Vehicle? = vehicles[vehicleId]
    // Ids missing from tourStops are dropped, and stops are ordered by eta, with null etas first
    // as sortedBy puts them.
    fun Tour.getStops(): List<TourStop> = tourStopIds
        .mapNotNull { tourStops[it] }
        .sortedBy { it.eta }

    // Also false when both driverId and userDriverId are null.
    fun Tour.isAssignedToCurrentDriver(): Boolean = driverId != null && driverId == userDriverId

    fun Tour.isActive(): Boolean = activeTourId == id

    // Looks the tour up again by id, so a Tour not in tours counts as unfinished. Loading stops
    // are skipped, and only stopCompletion entries count. A tour whose only stops are loading
    // stops is finished, because all on an empty list is true.
    fun Tour.isFinished(): Boolean =
        tours[id]
            ?.getStops()
            ?.filter { it.typeId != TourStopTypeEnum.BELADUNG.id }
            ?.all { stopCompletion[it.id] != null }
            ?: false

    // Erster nicht abgeschlossener Stopp der Tour, Beladungsstopps ausgenommen
    private fun Tour.getNextStop(): TourStop? = tourStopIds
        .filter { tourStops[it]?.getType()?.id != TourStopTypeEnum.BELADUNG.id }
        .mapNotNull { tourStops[it] }
        .sortedBy { it.eta }
        .firstOrNull { stop -> !stop.getAllTransferFinished() && stopCompletion[stop.id] == null }

    fun TourStop.getTour(): Tour? = tours[tourId]
    fun TourStop.getLocation(): Location? = locations[locationId]
    // Keeps the order of transferIds and drops ids without a loaded Transfer.
    fun TourStop.getTransfers(): List<Transfer> = transferIds
        .mapNotNull { transfers[it] }

    // A stop without transfers never counts as finished here, because the list must not be empty.
    private fun TourStop.getAllTransferFinished(): Boolean = getTransfers()
        .let { transfers ->
            transfers.isNotEmpty() && transfers.all { transfer -> transfer.isCompleted() }
        }

    // A non-blank note on the stop, or on any amount of its transfers, counts as user input.
    private fun TourStop.hasRelevantUserInput(): Boolean {
        if (!tourStopUserNotes[id]?.note.isNullOrBlank()) return true

        return getTransfers()
            .flatMap { it.amountItemIds }
            .any { amountId -> !amountUserNotes[amountId]?.note.isNullOrBlank() }
    }

    fun TourStop.getType(): TourStopType? = tourStopTypes[typeId]
    fun TourStop.getProgress(): TourStopProgress = TourStopProgressCalculator.calculate(
        stop = this,
        transfers = transfers,
        transferCompletions = transferCompletions,
        stopCompletions = stopCompletion,
        amountCompletions = amountCompletions,
        hasUserInput = hasRelevantUserInput(),
    )

    // Null when the stop id is not loaded.
    fun tourStopProgress(stopId: String): TourStopProgress? = tourStops[stopId]?.getProgress()

    fun TourStop.isOpenWithCompletedTransfers(): Boolean =
        getProgress().isOpenWithCompletedTransfers()

    // Returns an empty list when the stop or its tour is unknown. hasRelevantUserInput is passed
    // as a callback because the calculator cannot reach the note maps itself.
    fun previousOpenTourStops(stopId: String): List<TourStop> {
        val stop = tourStops[stopId] ?: return emptyList()
        val tour = tours[stop.tourId] ?: return emptyList()
        return TourStopProgressCalculator.findPreviousOpenStops(
            tour = tour,
            stops = tourStops,
            currentStopId = stopId,
            transfers = transfers,
            transferCompletions = transferCompletions,
            stopCompletions = stopCompletion,
            amountCompletions = amountCompletions,
        ) { it.hasRelevantUserInput() }
    }

    // Loading and hidden stops never need attention, and the rest come back in eta order from
    // getStops.
    fun openTourStopsRequiringAttention(tourId: String): List<TourStop> {
        val tour = tours[tourId] ?: return emptyList()
        return tour.getStops().filter { stop ->
            stop.typeId != TourStopTypeEnum.BELADUNG.id &&
                    stop.typeId != TourStopTypeEnum.AUSGEBLENDET.id &&
                    stop.getProgress().requiresCompletionAttention
        }
    }

    // The order of the branches matters. A stop with all transfers finished is Occurred first.
    // Only the first open stop in eta order is Current. A stop that has a stopCompletion entry but
    // unfinished transfers is skipped by getNextStop, so it ends up Upcoming.
    fun TourStop.getPhase(): TourStopPhase = when {
        getAllTransferFinished() -> TourStopPhase.Occurred
        id == getTour()?.getNextStop()?.id -> TourStopPhase.Current
        else -> TourStopPhase.Upcoming
    }

    fun Transfer.getType(): TransferType? = transferTypes[typeId]

    // A transfer without loaded amounts counts as fully completed.
    fun Transfer.getAllAmountsCompleted(): Boolean = getAmounts().all { it.isCompleted() }

    fun TourStop.getFirstTransferInProgress(): Transfer? =
        getTransfers().firstOrNull { it.isInProgress() }

    // Either the transfer's own endTime or an entry in transferCompletions marks it as completed.
    fun Transfer.isCompleted(): Boolean =
        endTime != null || transferCompletions.containsKey(id)


    // A stored edit always wins. Otherwise a disabled edit is rebuilt on each call and not stored
    // in amountEdits.
    fun Amount.getEdit(): AmountEdit {
        val existingEdit = amountEdits[id]
        if (existingEdit != null) return existingEdit

        // Without a stored edit, an actual or a planned value, the edit starts at 0.
        val value = getActualDecimalValue() ?: getShouldDecimalValue() ?: DecimalValue(0.0)

        // Trailing zeros are cut from the fraction digits. Integer 3 with fraction 5,0,0 becomes 3
        // with fraction 5, and an all-zero fraction becomes an empty list, so the input shows no
        // fraction part.
        val integer = value.integerPart

        // Finde die letzte Stelle im Nachkommabereich ungleich 0 um trailing-zeros zu entfernen
        val fraction = value.fractionPart.let {
            val lastNonZeroIndex = it.indexOfLast { digit -> digit != 0 }
            if (lastNonZeroIndex == -1) emptyList() else it.take(lastNonZeroIndex + 1)
        }

        return AmountEdit(
            amountId = id,
            isEnabled = false,
            decimalInput = DecimalValue(
                integerPart = integer,
                fractionPart = fraction,
            ).toStandardDecimalInput(decimalSeparator, alternativeDecimalSeparators)
        )
    }

    fun Amount.getPackingUnit(): PackingUnit? = packingUnits[packingUnitId]
    fun Amount.isCompleted(): Boolean = getCompletion() != null

    // The unscaled quota is used only for a known, non-scale packing unit while
    // showDecimalsForNonScalePackingUnits is on, and quota is the fallback when unscaledQuota is
    // null. An unknown packing unit also gets quota.
    fun Amount.getShouldDecimalValue(): DecimalValue? = getPackingUnit()
        .let {
            if (it != null && !it.scale && showDecimalsForNonScalePackingUnits) {
                (unscaledQuota ?: quota)
            } else {
                quota
            }
        }

    // A completed amount prefers the completion's value, then amount, then the planned value. An
    // open amount reports only amount, which may be null.
    fun Amount.getActualDecimalValue(): DecimalValue? =
        if (isCompleted()) getCompletion()?.decimalValue ?: amount ?: getShouldDecimalValue()
        else amount
    fun Amount.getTransfer(): Transfer? = transfers[transferId]
    // Returns the following amount in the transfer's order, or null for the last amount or when
    // this amount is not found in the list by equality.
    fun Amount.getNext(): Amount? = getTransfer()
        ?.getAmounts()
        ?.let { amounts ->
            if (amounts.contains(this)) amounts.getOrNull(amounts.indexOf(this) + 1) else null
        }

    // The id must parse as an Int, or toInt throws NumberFormatException; "12" is planned, while
    // "0" or "-3" is not.
    fun Amount.isPlanned(): Boolean = id.toInt() > 0

    // A typed input with digits is checked against the planned value. Empty or missing input falls
    // back to the current actual value.
    fun Amount.quantityValidationIssue(
        input: StandardDecimalInput? = null,
        allowedDecimalPlaces: Int = deliveryNoteQuantityDecimalPlaces,
    ) = DeliveryNoteQuantityValidator.validate(
        amountId = id,
        target = getShouldDecimalValue(),
        actual = input
            ?.takeIf { it.digits.isNotEmpty() }
            ?.let { DecimalValue(it) }
            ?: getActualDecimalValue(),
        allowedDecimalPlaces = allowedDecimalPlaces,
    )

    // Void when the amount is not loaded or has no actual value yet.
    fun AmountEdit.isVoid(): Boolean = amounts[amountId]?.getActualDecimalValue() == null

    // A completed transfer is never in progress. Otherwise a confirmedAt on any amount, or any
    // completed amount, puts it in progress.
    private fun Transfer.isInProgress(): Boolean = when {
        isCompleted() -> false
        getStartedAt() != null -> true
        else -> getAmounts().any { amount -> amount.isCompleted() }
    }

    private fun Transfer.getAmounts(): List<Amount> = amountItemIds
        .mapNotNull { amounts[it] }

    // The first confirmedAt in amount order serves as the start time.
    private fun Transfer.getStartedAt(): Instant? = getAmounts()
        .firstNotNullOfOrNull { amount -> amount.confirmedAt }

    private fun Amount.getCompletion(): AmountCompletion? = amountCompletions[id]


    // An amount without an edit and without any value gets 0 from getEdit. An existing edit with
    // empty digits falls through to the planned value.
    fun Amount.complete(now: Instant, useCase: DeliveryNoteUsecase, planned: Boolean): AmountCompletion = AmountCompletion(
        amountId = id,
        created = now,
        decimalValue = DecimalValue(
            // Wenn der Benutzer die Mengen verändert hat, den veränderten Wert übernehmen.
            // Wenn der Benutzer die Mengen nicht verändert hat, voreingestellten Wert übernehmen.
            // Gibt es keinen voreingestellten Wert, 0 eintragen.
            getEdit().decimalInput.takeIf { it.digits.isNotEmpty() }
                ?: getShouldDecimalValue()?.toStandardDecimalInput(decimalSeparator,alternativeDecimalSeparators)
                ?: StandardDecimalInput("0"),
        ),
        originalValue = getShouldDecimalValue(),
        packingunitId = packingUnitId,
        transferId = transferId,
        useCase = useCase,
        planned = planned,
    )

    // Links the completion to the transfer's stop so it can be grouped per stop.
    fun Transfer.complete(now: Instant): TransferCompletion = TransferCompletion(
        transferId = id,
        created = now,
        tourstopId = tourStopId,
    )

    // Always uses the Berlin time zone, whatever the device's zone, and pads to two-digit day,
    // month, hour and minute, giving a day.month.year hour:minute string.
    fun Instant.toGermanDateTimeString(): String {
        return toLocalDateTime(TimeZone.of("Europe/Berlin")).format(
            LocalDateTime.Format {
                dayOfMonth(padding = Padding.ZERO)
                char('.')
                monthNumber(padding = Padding.ZERO)
                char('.')
                year()
                char(' ')
                hour(padding = Padding.ZERO)
                char(':')
                minute(padding = Padding.ZERO)
            }
        )
    }

    // The live branch uses the loaded stop and location and sets creator to null. The fallback
    // uses the location name, location id, creator and creation time stored on the completion,
    // with "Unbekannter Ort" when no name is known.
    fun State.buildUiModelWithFallback(tourstopCompletion: TourstopCompletion): UnsyncedDeliveryNoteUiModel {
        val originalId = tourstopCompletion.tourstopId
        val tourStop = tourStops[originalId]

        return if (tourStop != null) {
            val liveLocation = locations[tourStop.locationId]

            UnsyncedDeliveryNoteUiModel(
                id = tourStop.id,
                locationName = liveLocation?.name ?: "Unbekannter Ort",
                formattedEta = tourStop.eta.let {
                    // Day and month are not padded here, so day 5 of month 3 gives "5.3." followed
                    // by the year and no time, unlike the padded fallback format.
                    if (it == null) {
                        "Keine Zeit"
                    } else {
                        "${it.dayOfMonth}.${it.monthNumber}.${it.year}"
                    }
                },
                locationId = tourStop.locationId,
                creator = null
            )

        }
        else {
            // The fallback shows the completion's creation time, not the stop's eta, because the
            // stop is no longer loaded.
            UnsyncedDeliveryNoteUiModel(
                id = originalId,
                locationName = tourstopCompletion.locationName ?: "Unbekannter Ort",
                formattedEta = tourstopCompletion.created.toGermanDateTimeString(),
                locationId = tourstopCompletion.locationId,
                creator = tourstopCompletion.creatorName
            )
        }
    }


}
