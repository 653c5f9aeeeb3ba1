/*
 * Implements WiDrive by keeping one MutableStateFlow of State and running each request through a
 * new interactor object. Each interactor gets that same state flow and a repository built on the
 * database's query objects.
 */
package de.tormetra.widrive.common

import de.tormetra.widrive.common.fakes.FakeTour
import de.tormetra.widrive.common.fakes.FakeTourRepo
import de.tormetra.widrive.common.interact.AuthenticateDriver
import de.tormetra.widrive.common.interact.LoadTours
import de.tormetra.widrive.common.repo.DriverRepo
import de.tormetra.widrive.common.repo.DriverRepoImpl
import de.tormetra.widrive.common.repo.TourRepo
import de.tormetra.widrive.common.repo.TourRepoImpl
import de.tormetra.widrive.db.WiDriveDb
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.datetime.LocalDate

class WiDriveImpl(
    db: WiDriveDb,
): WiDrive {

    private val fakeTourRepo = FakeTourRepo().apply {
        this.onLoadTours = { driverid: String, date: LocalDate ->
            delay(2000)
            TourRepo.LoadToursResult.Success((1..5000).map { FakeTour(it.toString()) })
        }

        this.onLoadTour = { tourId ->
            delay((1000..5000).random().toLong())
            TourRepo.LoadTourResult.Success(FakeTour(tourId, tourNumber = tourId.toLong(), label = "Testtour"))
        }
    }
    /**
     * Built from five query objects of the database and used only by loadTours.
     */
    private val tourRepo: TourRepo = TourRepoImpl(
        db.tourQueries,
        db.tourStopQueries,
        db.tourStopTypeQueries,
        db.vehicleQueries,
        db.locationQueries,
    )

    /**
     * Wraps the driver queries and is used only by authenticateDriver.
     */
    private val driverRepo: DriverRepo = DriverRepoImpl(db.driverQueries)

    /**
     * Starts from a default State, and the same flow instance is handed to every interactor.
     */
    override val state = MutableStateFlow(State())

    override suspend fun loadTours(driverId: String) {
        // A new LoadTours is built on every call, with only the driver id passed in.
        LoadTours(state, tourRepo, driverId).invoke()
    }

    override suspend fun authenticateDriver(nfcTag: String): Driver? {
        // Returns whatever the interactor yields, which may be null.
        return AuthenticateDriver(state, driverRepo, nfcTag).invoke()
    }

}
