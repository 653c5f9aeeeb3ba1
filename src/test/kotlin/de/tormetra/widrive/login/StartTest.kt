/*
 * Checks what a newly built App opens from the stored session: the tours after a login, the tour
 * once one is active, and login when the stored driver is unknown to the server. Each createApp
 * call builds a fresh App over the same database, which takes the place of a restart.
 */
package de.tormetra.widrive.login

import androidx.test.ext.junit.runners.AndroidJUnit4
import de.tormetra.widrive.TestBackend
import de.tormetra.widrive.TestDevice
import de.tormetra.widrive.app.model.Destination
import de.tormetra.widrive.app.repo.DriverRepoImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.mp.KoinPlatform

/** What the app opens at its start (AppFactory.create), from what the last session stored. */
@RunWith(AndroidJUnit4::class)
class StartTest {
    @get:Rule(order = 0) val device = TestDevice()
    @get:Rule(order = 1) val backend = TestBackend()

    @Test fun aStoredDriverOpensTheToursAndAnActiveTourOpensThatTour() = runBlocking {
        // The App that logs in still reports Login as its destination; only the next start reads
        // the stored driver and opens the tours.
        assertEquals(Destination.Login, backend.createApp().also { it.login("anna.becker@example.com", "anna-2024") }.state.value.destination)
        val restarted = backend.createApp()
        assertEquals(Destination.Tours, restarted.state.value.destination)
        assertEquals("Anna Becker", restarted.state.value.run { drivers[userDriverId] }?.fullName)
        restarted.startTour("101")
        // Starting tour 101 stores it as active, so the following start opens that tour directly.
        assertEquals(Destination.Tour("101"), backend.createApp().state.value.destination)
    }

    @Test fun aStoredDriverTheServerDoesNotKnowIsNotFound() = runBlocking {
        val db = backend.openDatabase()
        // Stores driver 99 with no tag directly in the table; the backend does not know that
        // driver.
        db.authenticationQueries.insertOrReplace(driverId = "99", nfcTag = null)
        val koin = KoinPlatform.getKoin()
        val repo = DriverRepoImpl(db.authenticationQueries, koin.get(), koin.get(), koin.get())
        // The repository reports that no driver was found, and the next start therefore falls back
        // to login.
        assertEquals("Keine Fahrer gefunden", repo.fetchAuthentication().errMsg)
        assertEquals(Destination.Login, backend.createApp().state.value.destination)
    }
}
