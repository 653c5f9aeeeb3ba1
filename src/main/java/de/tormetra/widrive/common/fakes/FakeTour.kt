/*
 * Builds a Tour from an id alone. A given driverId or vehicleId becomes a Driver or Vehicle
 * holding only that id, with nulls elsewhere. Stops are always an empty list.
 */
package de.tormetra.widrive.common.fakes

import de.tormetra.widrive.common.Driver
import de.tormetra.widrive.common.Tour
import de.tormetra.widrive.common.Vehicle
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime

object FakeTour {
    operator fun invoke(
        id: String,
        tourNumber: Long? = null,
        label: String? = null,
        date: LocalDate? = null,
        depature: LocalTime? = null,
        driverId: String? = null,
        vehicleId: String? = null,
    ) =
        Tour(
            id, tourNumber, label, date, driverId?.let { Driver(it, null, null, null) }, vehicleId?.let { Vehicle(it, null) }, depature,
            emptyList(),
        )
}
