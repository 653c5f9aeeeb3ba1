/*
 * Builds the list-row display parameter for one tour from app state, or returns null when the tour
 * id is not in the state's tours map. The tour's departure time and date are formatted into one
 * text, and the today and past flags come from the state's selected date against today's date in
 * the system time zone. The stop counts skip BELADUNG stops.
 */
package de.tormetra.widrive.shared.ui.select_tour

import de.tormetra.widrive.app.model.TourStopTypeEnum
import de.tormetra.widrive.app.state.State
import de.tormetra.widrive.shared.ui.resources.Res
import de.tormetra.widrive.shared.ui.resources.tour_stations
import kotlin.time.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.number
import kotlinx.datetime.todayIn
import org.jetbrains.compose.resources.getString

object TourListEntryUiParamMapper {

    suspend fun toTourListEntryUiParam(state: State, tourId: String): TourListEntryUiParam? = with(state) {
        val tour = state.tours[tourId]
            ?: return null

        val tourDriver = tour.getDriver()
        val tourVehicle = tour.getVehicle()
        val tourDate = tour.date
        val tourDeparture = tour.departure
        val tourFinishedOrCanceled = tour.isFinished()

        // Only the minute is zero-padded, so a departure at 7:05 gives "7:05Uhr".
        val tourTimeStr = tourDeparture?.let {
            "${it.hour}:${it.minute.toString().padStart(2, '0')}Uhr"
        }

        val tourDateStr = tourDate?.let { date ->
            val day = date.dayOfMonth.toString().padStart(2, '0')
            val month = date.month.number.toString().padStart(2, '0')
            "$day.$month.${date.year}"
        }

        // Null parts are dropped, so 7:05 on 3 March 2024 gives "7:05Uhr, 03.03.2024", a missing
        // date gives "7:05Uhr", and neither gives an empty string.
        val tourDateTimeStr = listOfNotNull(
            tourTimeStr, tourDateStr).joinToString(", ")

        val today = Clock.System.todayIn(TimeZone.currentSystemDefault())
        // Both flags compare the selected date, not the tour's own date, with today.
        val isToday = state.selectedDate == today
        val isPastDate = state.selectedDate < today

        // Highlighting needs all three: the tour is assigned to the current driver, it is not
        // finished, and the selected date is today.
        return TourListEntryUiParam(
            tourId = tour.id,
            tourNumber = tour.number?.toString() ?:"",
            driverName = tourDriver?.fullName ?: "",
            departureText = tourDateTimeStr,
            vehicleText = tourVehicle?.name ?: "-",
            stopsText = "${tour.getStops().filter { it.typeId != TourStopTypeEnum.BELADUNG.id }.count()} ${getString(Res.string.tour_stations)}",
            highlighted = tour.isAssignedToCurrentDriver() && !tour.isFinished() && isToday,
            elevated = tour.getCanBeStartedByCurrentDriver(),
            isTourFinished = tourFinishedOrCanceled,
            isTourFromToday = isToday,
            isPast = isPastDate,
            openStopsWithCompletedTransfersCount = tour.getStops().filter {
                // This count also skips AUSGEBLENDET stops, which the stops text still counts.
                it.typeId != TourStopTypeEnum.BELADUNG.id &&
                it.typeId != TourStopTypeEnum.AUSGEBLENDET.id &&
                it.isOpenWithCompletedTransfers()
            }.count()
        )
    }
}
