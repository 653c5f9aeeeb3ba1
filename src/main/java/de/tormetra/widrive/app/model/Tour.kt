/*
 * Describes a tour by optional number, date and departure time, referring to its driver, vehicle
 * and stops by id.
 */
package de.tormetra.widrive.app.model

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime

data class Tour(
    val id: String,
    val number: Int?,
    val date: LocalDate?,
    val departure: LocalTime?,
    val driverId: String?,
    val vehicleId: String?,
    val tourStopIds: List<String>
)
