package de.tormetra.widrive.common

import de.tormetra.widrive.api.LoadToursByDateQuery
import de.tormetra.widrive.app.repo.remote.Remote
import kotlin.time.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import org.koin.mp.KoinPlatform

/**
 * The older version's access to the delivery server: its GraphQL operations, sent through the client that the
 * app's [Remote] builds from the licence. Null when there is no licence or the server sends no data.
 */
object WiDriveApiController {
    private val remote: Remote get() = KoinPlatform.getKoin().get()

    /** The tours of [date] (that day's midnight in UTC, as the app's TourRepoImpl asks for it), read as the app's Remote reads them. */
    suspend fun loadToursByDate(date: LocalDate): List<Tour>? {
        val query = LoadToursByDateQuery("${date}T00:00:00.000Z")
        return remote.getApolloClient()?.query(query)?.execute()?.data?.getToursForDate?.map { it.toTour() }
    }

    /** The driver of an NFC tag, as the app's Remote looks it up. */
    suspend fun getUserByNFCTag(nfcTag: String): Driver? =
        remote.getUserByNFCTag(nfcTag).driver?.let { Driver(it.id, it.nfcTag, it.firstname, it.lastname) }

    private fun LoadToursByDateQuery.GetToursForDate.toTour() = Tour(
        id = id,
        tourNumber = tournumber?.toLong(),
        label = null,
        date = tourdate?.let { Instant.parse(it).toLocalDateTime(TimeZone.UTC).date },
        driver = person?.let { Driver(it.id, null, it.firstname, it.lastname) },
        vehicle = vehicle?.let { Vehicle(it.id, it.licencetag) },
        depature = departure?.let { Instant.parse(it).toLocalDateTime(TimeZone.UTC).time },
        tourstops = tourstops.map { stop ->
            TourStop(
                id = stop.id,
                tourId = id,
                location = stop.location?.let { location ->
                    val address = location.addressesFilterNotNull().firstOrNull()
                    Location(location.id, location.latitude, location.longitude,
                        address?.let { Address(it.street, it.housenumber, it.postalcode, it.city) }, location.name)
                },
                orderIdx = stop.sequence,
                tourStopType = stop.tourstoptype?.let { TourStopType(it.id, it.description) },
                address = null,
                scheduledTime = stop.scheduledtime?.let { Instant.parse(it).toLocalDateTime(TimeZone.currentSystemDefault()) },
                transfers = stop.transfers.map { Transfer(it.id, stop.id, it.end?.let(kotlinx.datetime.Instant::parse)) },
            )
        },
    )
}
