/*
 * Remote wraps the customer's backend: GraphQL queries, mutations and a subscription go through
 * one cached Apollo client, and two plain HTTP settings values come through the Ktor client. Both
 * paths use the service URL and Basic credential from the license repository. Every public method
 * first asks for these, and when either is missing it returns a fallback instead of calling out:
 * null, an empty list, false, or a response carrying a German message. Mapping methods turn
 * generated DTOs into app model objects. The settings lookups are bounded by five-second timeouts,
 * and one of them is cached per URL and credential pair.
 */
package de.tormetra.widrive.app.repo.remote

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.network.http.LoggingInterceptor
import com.dranofen.pifk.DecimalValue

import de.tormetra.widrive.api.AuthenticateUserQuery
import de.tormetra.widrive.api.GetAllPackingUnitsQuery
import de.tormetra.widrive.api.GetDepositProductsQuery
import de.tormetra.widrive.api.GetPersonByIdQuery
import de.tormetra.widrive.api.GetPersonByNFCTagQuery
import de.tormetra.widrive.api.GetToursQuery
import de.tormetra.widrive.api.LoadToursByDateQuery
import de.tormetra.widrive.api.ObserveTourSubscription
import de.tormetra.widrive.api.SendCoordinatesMutation
import de.tormetra.widrive.api.type.DeliveryNoteInput
import de.tormetra.widrive.app.model.Amount
import de.tormetra.widrive.app.model.Customer
import de.tormetra.widrive.app.model.DepositProduct
import de.tormetra.widrive.app.model.DisplayName
import de.tormetra.widrive.app.model.Driver
import de.tormetra.widrive.app.model.Location
import de.tormetra.widrive.app.model.PackingUnit
import de.tormetra.widrive.app.model.Principal
import de.tormetra.widrive.app.model.Tour
import de.tormetra.widrive.app.model.TourStop
import de.tormetra.widrive.app.model.TourStopType
import de.tormetra.widrive.app.model.TourStopTypeEnum
import de.tormetra.widrive.app.model.Transfer
import de.tormetra.widrive.app.model.TransferType
import de.tormetra.widrive.app.model.Vehicle
import de.tormetra.widrive.app.model.local.LocationData
import de.tormetra.widrive.app.repo.LicenseRepo

import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpHeaders
import io.ktor.http.isSuccess

import kotlin.time.Instant

import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

import unnamed.SentryLogger

/**
 * Zugriff auf den GraphQL-Server und die Einstellungs-Endpunkte des Kunden.
 *
 * [licenseRepository] liefert nur Verbindungsdaten (URL/Basic-Auth).
 */
class Remote(
    private val licenseRepository : LicenseRepo,
    private val settingsHttpClient: HttpClient = createRemoteHttpClient()
) {

    /**
     * Holds the client built for the URL and credential encoded in apolloClientKey;
     * getApolloClient replaces both together whenever the license data changes.
     */
    private var cachedApolloClient: ApolloClient? = null
    private var apolloClientKey: String? = null

    /**
     * Maps a URL-plus-credential key to the decimal-places setting. Only values from 0 to 20 are
     * stored, and every read and write goes through the mutex below.
     */
    private val quantityDecimalPlacesCache = mutableMapOf<String, Int>()
    private val quantityDecimalPlacesCacheMutex = Mutex()

    /**
     * Returns null unless the license repository provides both URL and credential. Otherwise it
     * reuses the cached client while the key matches and builds a new one when it differs, so a
     * changed license URL or password takes effect on the next call.
     */
    internal suspend fun getApolloClient(): ApolloClient? {
        val url = licenseRepository.getServiceUrl() ?: return null
        val basicAuth = licenseRepository.getServiceAuth() ?: return null
        // The NUL separator keeps key pairs distinct: URL "ab" with auth "c" and URL "a" with auth
        // "bc" would both give "abc" without it.
        val key = "$url\u0000$basicAuth"
        if (cachedApolloClient == null || apolloClientKey != key) {
            // Every request from this client carries the Authorization header "Basic " plus the
            // stored credential string unchanged, and is logged at BASIC level.
            cachedApolloClient = ApolloClient.Builder()
                .serverUrl(url)
                .addHttpInterceptor(LoggingInterceptor(LoggingInterceptor.Level.BASIC))
                .addHttpHeader("Authorization", "Basic $basicAuth")
                .build()
            apolloClientKey = key
        }
        // The branch above assigns the field whenever it is null, so it is non-null here.
        return cachedApolloClient!!
    }

    /**
     * Has three outcomes: a TourListResponse with ten empty sets, a German message and false when
     * connection data is missing; null when the response has no data or anything throws; otherwise
     * the flattened tour graph with entities linked by ids.
     */
    suspend fun loadToursByDate(date: String): TourListResponse? {
        try {
            val apolloClient = getApolloClient() ?: return TourListResponse(
                emptySet(), emptySet(), emptySet(), emptySet(), emptySet(), emptySet(), emptySet(), emptySet(), emptySet(), emptySet(),
                "Keine Lizenz oder keine Url in der Lizenz gesetzt!", false
            )
            val loadToursByDateQuery = LoadToursByDateQuery(date)
            val response: ApolloResponse<LoadToursByDateQuery.Data> = apolloClient.query(loadToursByDateQuery).execute()
            // A response without data, such as one with only GraphQL errors, yields null rather
            // than an error response.
            val dtoTours = response.data?.getToursForDate ?: return null

            // Nested objects repeat across tours (one driver on several tours), and the sets
            // collapse repeats as far as the model classes' equality allows.
            val drivers = mutableSetOf<Driver>()
            val tourStops = mutableSetOf<TourStop>()
            val tourStopTypes = mutableSetOf<TourStopType>()
            val locations = mutableSetOf<Location>()
            val vehicles = mutableSetOf<Vehicle>()
            val transfers = mutableSetOf<Transfer>()
            val transferTypes = mutableSetOf<TransferType>()
            val amounts = mutableSetOf<Amount>()
            val packingUnits = mutableSetOf<PackingUnit>()
            val tours = mutableListOf<Tour>()

            // Each nested object is added to its set as a side effect inside a let or map lambda,
            // and the lambda returns the object's id, which the parent stores in place of the
            // object.
            dtoTours.forEach { dtoTour ->
                if (dtoTour.tourstoptypeID == TourStopTypeEnum.AUSGEBLENDET.id) {
                    return@forEach
                }

                val tourDbId = dtoTour.id
                tours.add(
                    Tour(
                        tourDbId,
                        dtoTour.tournumber,
                        dtoTour.tourdate?.let {
                            // The date string is parsed as an instant and read in UTC, e.g.
                            // "2024-05-02T23:30:00Z" gives May 2 whatever the device zone. An
                            // unparsable value throws and makes the whole load return null.
                            Instant.parse(it).toLocalDateTime(TimeZone.UTC).date
                        },
                        dtoTour.departure?.let {
                            Instant.parse(it).toLocalDateTime(TimeZone.UTC).time
                        },
                        dtoTour.person?.let {
                            // The driver's tag is null here; it is only filled by the NFC lookup.
                            drivers.add(
                                Driver(
                                    it.id,
                                    it.firstname,
                                    it.lastname,
                                    null
                                )
                            )
                            it.id
                        },
                        dtoTour.vehicle?.let {
                            vehicles.add(
                                Vehicle(id = it.id, licensePlate = it.licencetag ?: "", it.name)
                            )
                            it.id
                        },
                        dtoTour.tourstops.map { dtoTourStop ->

                            val tourstopDbId = dtoTourStop.id

                            // Each stop records its own tour id, so stops can be matched back to
                            // tours from the flat set.
                            tourStops.add(
                                TourStop(
                                    tourstopDbId,
                                    dtoTourStop.tourstoptype?.let {
                                        tourStopTypes.add(
                                            TourStopType(it.id, it.description)
                                        )
                                        it.id
                                    },
                                    tourDbId,
                                    dtoTourStop.location?.let {
                                        // A missing name becomes "" and missing coordinates become
                                        // 0.0. The address fields come from the first entry, so a
                                        // location with an empty address list throws and the whole
                                        // load returns null.
                                        locations.add(
                                            Location(
                                                it.id,
                                                it.name ?: "",
                                                it.latitude ?: 0.0,
                                                it.longitude ?: 0.0,
                                                it.addresses[0]?.street,
                                                it.addresses[0]?.housenumber,
                                                it.addresses[0]?.postalcode,
                                                it.addresses[0]?.city
                                            )
                                        )
                                        it.id
                                    },
                                    dtoTourStop.transfers.map { dtoTransfer ->
                                        val transferDbId = dtoTransfer.id
                                        // Each transfer amount produces a PackingUnit and an
                                        // Amount; the same packing unit repeats for every amount
                                        // that uses it.
                                        dtoTransfer.transferamounts.forEach { transferAmount ->
                                            val packingUnit = PackingUnit(
                                                transferAmount.packingunit.id,
                                                transferAmount.packingunit.name,
                                                transferAmount.packingunit.color1,
                                                transferAmount.packingunit.color2,
                                                DisplayName(
                                                    transferAmount.packingunit.product?.name,
                                                    transferAmount.packingunit.product?.internalname,
                                                    transferAmount.packingunit.product?.shortname
                                                ),
                                                transferAmount.packingunit.scale ?: true
                                            )
                                            amounts.add(
                                                Amount(
                                                    transferAmount.id,
                                                    dtoTransfer.id,
                                                    transferAmount.confirmtime?.let { Instant.parse(it) },
                                                    DisplayName(
                                                        transferAmount.packingunit.product?.name,
                                                        transferAmount.packingunit.product?.internalname,
                                                        transferAmount.packingunit.product?.shortname
                                                    ),
                                                    transferAmount.packingunit.id,
                                                    transferAmount.amount?.let {
                                                        // Amount and quota are converted with toDecimalValue
                                                        // in the packing unit's scope. The last Amount
                                                        // argument wraps the raw quota with DecimalValue,
                                                        // without the packing unit.
                                                        with(packingUnit) { it.toDecimalValue() }
                                                    },
                                                    transferAmount.quota?.let {
                                                        with(packingUnit) { it.toDecimalValue() }
                                                    },
                                                    transferAmount.notes.mapNotNull { it.note },
                                                    transferAmount.quota?.let { DecimalValue(it) },
                                                )
                                            )
                                            // When scale is null it was taken as true in the
                                            // PackingUnit constructor above.
                                            packingUnits.add(packingUnit)
                                        }

                                        // The transfer keeps its amounts only as ids, matching the
                                        // entries added to the amounts set just before.
                                        transfers.add(
                                            Transfer(
                                                dtoTransfer.id,
                                                dtoTransfer.transfertype?.let {
                                                    transferTypes.add(TransferType(it.id, it.description ?: ""))
                                                    it.id
                                                },
                                                tourstopDbId,
                                                dtoTransfer.end?.let { Instant.parse(it) },
                                                null,
                                                true,
                                                dtoTransfer.transferamounts.map {
                                                    it.id
                                                },
                                                dtoTransfer.notes.mapNotNull { it.note },
                                                Customer(
                                                    name = dtoTransfer.customer?.name
                                                ),
                                                Principal(name = dtoTransfer.principal?.accountingName)
                                            )
                                        )
                                        // The transfer id becomes an element of the stop's
                                        // transfer id list.
                                        transferDbId
                                    },
                                    dtoTourStop.sequence,
                                    dtoTourStop.scheduledtime?.let {
                                        // Unlike tour date and departure, which are read in UTC,
                                        // the scheduled time is converted to the device's system
                                        // zone: 22:30Z shows as 00:30 the next day on a UTC+2
                                        // device.
                                        Instant.parse(it).toLocalDateTime(TimeZone.currentSystemDefault())
                                    },
                                    dtoTourStop.sequence,
                                    dtoTourStop.notes.mapNotNull { it.note }
                                )
                            )

                            tourstopDbId
                        }
                    )
                )
            }

            // The tour list becomes a set only here, so the order of the server response is not
            // part of the result.
            return TourListResponse(
                drivers = drivers,
                vehicles = vehicles,
                locations = locations,
                packingUnits = packingUnits,
                tours = tours.toSet(),
                tourStops = tourStops,
                tourStopTypes = tourStopTypes,
                transfers = transfers,
                transferTypes = transferTypes,
                amounts = amounts
            )
        } catch (e: Exception) {
            // Every failure, including parsing and indexing errors in the mapping, collapses into
            // null with nothing logged.
            return null
        }
    }

    /**
     * Returns only top-level tour fields, with no driver, vehicle or stops. Missing connection
     * data or data gives an empty list, but exceptions from execute are not caught here and reach
     * the caller.
     */
    suspend fun getTours(): List<Tour> {
        val apolloClient = getApolloClient() ?: return emptyList()
        val dtoTours = apolloClient.query(GetToursQuery()).execute().data?.getTours ?: return emptyList()
        // Hidden tours are dropped by returning null from the mapNotNull lambda.
        return dtoTours.mapNotNull { dtoTour ->
            // Filter ausgeblendet tours
            if (dtoTour.tourstoptypeID == TourStopTypeEnum.AUSGEBLENDET.id) return@mapNotNull null

            Tour(
                id = dtoTour.id,
                number = dtoTour.tournumber,
                date = dtoTour.tourdate?.let { Instant.parse(it).toLocalDateTime(TimeZone.UTC).date },
                departure = dtoTour.departure?.let { Instant.parse(it).toLocalDateTime(TimeZone.UTC).time },
                driverId = null,
                vehicleId = null,
                tourStopIds = emptyList()
            )
        }
    }

    /**
     * Returns null on missing connection data, timeout, non-2xx status, a body that is not an
     * integer, or any exception. The lock is held only for the map access, not during the request,
     * so concurrent callers can each fetch before one caches.
     */
    suspend fun loadDeliveryNoteQuantityDecimalPlaces(): Int? {
        val baseUrl = licenseRepository.getServiceUrl() ?: return null
        val basicAuth = licenseRepository.getServiceAuth() ?: return null
        val cacheKey = "$baseUrl\u0000$basicAuth"
        quantityDecimalPlacesCacheMutex.withLock {
            // withLock is inline, so this return exits the function and still releases the mutex.
            quantityDecimalPlacesCache[cacheKey]?.let { return it }
        }
        // Body " 3\n" trims to "3" and gives 3. If the request takes longer than 5000 ms,
        // withTimeoutOrNull yields null and so does the method.
        val loaded = withTimeoutOrNull(5_000) {
            runCatching {
                val response = settingsHttpClient.get(CustomerEndpoint.deliveryNoteQuantityDecimalPlacesUrl(baseUrl)) {
                    header(HttpHeaders.Authorization, "Basic $basicAuth")
                }
                if (!response.status.isSuccess()) return@runCatching null
                response.bodyAsText().trim().toIntOrNull()
            }.getOrNull()
        } ?: return null
        // Nur plausible Werte (0 bis 20) cachen
        if (loaded < 0 || loaded >= 21) return loaded
        quantityDecimalPlacesCacheMutex.withLock {
            quantityDecimalPlacesCache[cacheKey] = loaded
        }
        return loaded
    }

    /**
     * Uncached. Only the trimmed bodies "true" and "false" map to a Boolean; "TRUE", "1" or an
     * empty body give null, as do timeouts, errors and non-2xx responses.
     */
    suspend fun loadShowDecimalsForNonScalePackingUnits(): Boolean? {
        val baseUrl = licenseRepository.getServiceUrl() ?: return null
        val basicAuth = licenseRepository.getServiceAuth() ?: return null
        return withTimeoutOrNull(5_000) {
            runCatching {
                val response = settingsHttpClient.get(CustomerEndpoint.showDecimalsForNonScalePackingUnitsUrl(baseUrl)) {
                    header(HttpHeaders.Authorization, "Basic $basicAuth")
                }
                if (!response.status.isSuccess()) return@runCatching null
                when (response.bodyAsText().trim()) {
                    "true" -> true
                    "false" -> false
                    else -> null
                }
            }.getOrNull()
        }
    }

    /**
     * Missing connection data gives a German message. An unknown tag gives a null driver, null
     * message and false. A match returns a Driver carrying the scanned tag. Query exceptions are
     * not caught here.
     */
    suspend fun getUserByNFCTag(tag: String): DriverResponse {
        val apolloClient = getApolloClient() ?: return DriverResponse(null, "Keine Lizenz oder keine Url in der Lizenz gesetzt!", false)
        val authenticatePersonQuery = GetPersonByNFCTagQuery(tag)
        val response = apolloClient.query(authenticatePersonQuery).execute()
        response.data?.getPersonByNfcTag?.let {
            return DriverResponse(Driver(it.id, it.firstname, it.lastname, tag))
        } ?: run {
            return DriverResponse(null, null, false)
        }
    }

    /**
     * The Driver id is the requested number as a string, not a value read from the response; an
     * unknown id gives null.
     */
    suspend fun getPersonById(id: Int): Driver? {
        val apolloClient = getApolloClient() ?: return null
        val query = GetPersonByIdQuery(id)
        val response = apolloClient.query(query).execute()
        return response.data?.getPersonById?.let {
            Driver(id.toString(), it.firstname, it.lastname, it.tag)
        }
    }

    /**
     * Null only when connection data is missing; otherwise the caller gets the subscription as a
     * Flow of raw Apollo responses.
     */
    suspend fun observeTour(tourId: Int): Flow<ApolloResponse<ObserveTourSubscription.Data>>? {
        val apolloClient = getApolloClient() ?: return null
        val query = ObserveTourSubscription(tourId)
        return apolloClient.subscription(query).toFlow()
    }

    /**
     * Legt einen Lieferschein an; nach 5 Sekunden ohne Antwort wird "timeout" als Fehler geliefert.
     */
    suspend fun createDeliverynote(deliverynote: DeliveryNoteInput, sentryLogger: SentryLogger): CreateDeliverynoteResponse {
        val apolloClient = getApolloClient() ?: return CreateDeliverynoteResponse(false, "Keine Lizenz oder keine Url in der Lizenz gesetzt!")
        try {
            // The 5000 ms limit covers the whole executeCreateDeliverynote call.
            // TimeoutCancellationException is an Exception subclass, so its clause must come first
            // to get the "timeout" message.
            return withTimeout(5_000L) {
                executeCreateDeliverynote(apolloClient, deliverynote, sentryLogger)
            }
        } catch(e: TimeoutCancellationException) {
            // The log text embeds the delivery note's toString.
            sentryLogger.logError("CreateDeliveryNote Failure. Response timeout for deliveryNote: $deliverynote")
            return CreateDeliverynoteResponse(false, "timeout")
        } catch (e: Exception) {
            sentryLogger.logError("CreateDeliveryNote Failure. Exception for deliveryNote: $deliverynote")
            // The error text is the exception message and may be null.
            return CreateDeliverynoteResponse(false, e.message)
        }
    }

    /**
     * Returns the constant when either the extension "code" or the message equals it; otherwise
     * the extension code, or null if it is absent or not a String. A message equal to the constant
     * with code "X" returns the constant.
     */
    internal fun graphQlErrorCode(error: com.apollographql.apollo.api.Error): String? {
        val code = error.extensions?.get("code") as? String
        if (code == QUANTITY_DECIMAL_PLACES_EXCEEDED) return QUANTITY_DECIMAL_PLACES_EXCEEDED
        if (error.message == QUANTITY_DECIMAL_PLACES_EXCEEDED) return QUANTITY_DECIMAL_PLACES_EXCEEDED
        return code
    }

    /**
     * Missing connection data, GraphQL errors and exceptions all become failures with a message.
     * Success may hold null when the server finds no matching user.
     */
    suspend fun authenticateUser(username: String, password: String): Result<AuthenticateUserQuery.AuthenticateUser?> {
        val apolloClient = getApolloClient() ?: return Result.failure(Throwable("Keine Lizenz oder keine Url in der Lizenz gesetzt!"))

        return try {
            val response = apolloClient.query(AuthenticateUserQuery(username, password)).execute()

            // Errors fail the call even if the response also carries data.
            if (response.hasErrors()) {
                // Error messages are joined with "; ", e.g. two errors give "GraphQL-Fehler: a;
                // b".
                val errors = response.errors?.joinToString("; ") { it.message.toString() } ?: "Unbekannter Fehler"
                return Result.failure(Exception("GraphQL-Fehler: $errors"))
            }

            val user = response.data?.authenticateUser

            // Rückgabe des Users oder null, wenn nichts gefunden wurde
            Result.success(user)

        } catch (e: ApolloException) {
            // Apollo exceptions are caught first so their failure text gets its own prefix.
            Result.failure(Exception("ApolloException: ${e.message}", e))
        } catch (e: Exception) {
            Result.failure(Exception("Unbekannter Fehler: ${e.message}", e))
        }
    }

    /**
     * Returns true only when the mutation's data field is exactly true; missing connection data,
     * null data and exceptions give false.
     */
    suspend fun sendCoordinates(coordinate: LocationData, tourId: String): Boolean {
        val apolloClient = getApolloClient() ?: return false

        try {
            // GeoJSON lists a point as longitude then latitude, so the order here is reversed from
            // the LocationData field names.
            val geoJson = mapOf(
                "type" to "Feature",
                "geometry" to mapOf(
                    "type" to "Point",
                    "coordinates" to listOf(coordinate.longitude, coordinate.latitude)
                ),
                "properties" to mapOf(
                    "name" to "current location of tour: $tourId"
                )
            )

            val response = apolloClient.mutation(
                SendCoordinatesMutation(
                    tourId,
                    geoJson
                )
            ).execute()

            return response.data?.setTourCoordinates == true
        } catch (e: Exception) {
            // Only the message is printed to standard output; the caller sees just false.
            println("Exception: ${e.message}")
            return false
        }
    }

    /**
     * Any GraphQL error, missing data or exception gives an empty list, so "no products" and
     * "failed" look the same to the caller.
     */
    suspend fun loadDepositProducts(): List<DepositProduct> {
        val apolloClient = getApolloClient() ?: return emptyList()

        return try {
            val response = apolloClient.query(GetDepositProductsQuery()).execute()

            if (response.hasErrors()) {
                return emptyList()
            }

            // The field name getPackingUinits is used as the generated API defines it.
            val packingUnits = response.data?.getPackingUinits ?: return emptyList()

            // A missing name or product name becomes "Unbekannt". productId is taken from the
            // product's internal name.
            packingUnits.map {
                DepositProduct(
                    packingUnitId = it.id,
                    packingUnitName = it.name ?: "Unbekannt",
                    name = DisplayName(
                        productName = it.product?.name ?: "Unbekannt",
                        productNameInternal = it.product?.internalname,
                        productNameShort = it.product?.shortname,
                    ),
                    productId = it.product?.internalname
                )
            }

        } catch (e: Exception) {
            emptyList()
        }
    }

    /**
     * Same empty-list fallbacks as loadDepositProducts, but it maps to full PackingUnit models
     * that also carry barcode and GTIN data.
     */
    suspend fun getAllProductsWithPackingUnits(): List<PackingUnit> {
        val apolloClient = getApolloClient() ?: return emptyList()
        return try {
            val response = apolloClient.query(GetAllPackingUnitsQuery()).execute()
            if (response.hasErrors()) return emptyList()
            val packingUnits = response.data?.getPackingUinits ?: return emptyList()
            // scale == true turns a null scale into false, while loadToursByDate turns a null
            // scale into true.
            packingUnits.map {
                PackingUnit(
                    it.id,
                    it.name,
                    it.color1,
                    it.color2,
                    DisplayName(
                        it.product?.name,
                        it.product?.internalname,
                        it.product?.shortname
                    ),
                    it.scale == true,
                    it.barcode,
                    it.gtin,
                    it.product?.gtin
                )
            }
        } catch (e: Exception) {
            emptyList()
        }
    }

    /**
     * Shared by graphQlErrorCode and by callers that compare the returned code.
     */
    companion object {
        /** Server-GraphQL-Fehlercode, siehe [graphQlErrorCode]. */
        const val QUANTITY_DECIMAL_PLACES_EXCEEDED = "quantity_decimal_places_exceeded"
    }

}
