/*
 * Holds the result of a tour list request as sets of model objects, each empty by default, plus an
 * error message and a success flag that defaults to true.
 */
package de.tormetra.widrive.app.repo.remote

import de.tormetra.widrive.app.model.Amount
import de.tormetra.widrive.app.model.Driver
import de.tormetra.widrive.app.model.Location
import de.tormetra.widrive.app.model.PackingUnit
import de.tormetra.widrive.app.model.Tour
import de.tormetra.widrive.app.model.TourStop
import de.tormetra.widrive.app.model.TourStopType
import de.tormetra.widrive.app.model.Transfer
import de.tormetra.widrive.app.model.TransferType
import de.tormetra.widrive.app.model.Vehicle

/**
 * Every field has a default, so a failure result can be built by setting only errorMsg and success
 * = false. Nothing here links success to errorMsg, so callers have to set both themselves.
 */
data class TourListResponse(
    val drivers: Set<Driver> = emptySet(),
    val vehicles: Set<Vehicle> = emptySet(),
    val locations: Set<Location> = emptySet(),
    val packingUnits : Set<PackingUnit> = emptySet(),
    val tours: Set<Tour> = emptySet(),
    val tourStops: Set<TourStop> = emptySet(),
    val tourStopTypes : Set<TourStopType> = emptySet(),
    val transfers: Set<Transfer> = emptySet(),
    val transferTypes : Set<TransferType> = emptySet(),
    val amounts : Set<Amount> = emptySet(),
    val errorMsg: String? = null,
    val success: Boolean = true,
)
