/*
 * Checks, through App methods and the test backend rather than the screens, four things: a stop
 * confirmation made while the server is paused is sent later by the periodic sync worker; a server
 * refusal leaves only that stop unsynced with its error; an old database is upgraded; an active
 * tour's location fix reaches the server. The TestDevice rule runs before TestBackend, whose
 * createApp builds the App over the backend. Results that arrive asynchronously are polled with
 * awaitOnMain, which idles the main looper between checks.
 */
package de.tormetra.widrive.delivery

import android.Manifest.permission.ACCESS_BACKGROUND_LOCATION
import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.POST_NOTIFICATIONS
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import com.dranofen.pifk.DecimalValue
import de.tormetra.widrive.TestBackend
import de.tormetra.widrive.TestDevice
import de.tormetra.widrive.api.type.DeliveryNoteUsecase.DELIVERY
import de.tormetra.widrive.app.interact.SyncDeliveryNotesUseCase
import de.tormetra.widrive.app.location.LocationTrackingService
import de.tormetra.widrive.app.model.local.AppError
import de.tormetra.widrive.app.model.local.AppSetting
import de.tormetra.widrive.app.state.State
import de.tormetra.widrive.app.worker.SyncWorker
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.mp.KoinPlatform
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** At App level: the background sync worker, the rules of the sync of saved completions, location tracking. */
@RunWith(AndroidJUnit4::class)
class DeliverySyncAndTrackingTest {
    /**
     * Order 0 is the outer rule, so the device is set up before the backend rule at order 1
     * starts.
     */
    @get:Rule(order = 0) val device = TestDevice()
    @get:Rule(order = 1) val backend = TestBackend()

    @Test fun thePeriodicSyncSendsACompletionTheServerDidNotGet() = runBlocking {
        val app = backend.createApp().loginAndWorkStops()
        // The unique work "periodic_sync" must already be enqueued after login; single() fails if
        // there is none or more than one.
        val work = WorkManager.getInstance(backend.context).getWorkInfosForUniqueWork("periodic_sync").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        // pause returns a function that restarts the server; while it is paused the confirmation
        // cannot be sent, so onStopConfirmationDone returns false and the completion stays stored
        // locally.
        val restartServer = backend.server.pause()
        assertFalse(app.onStopConfirmationDone("1011", null, null, null))
        restartServer()
        // After the restart nothing has arrived yet; only the worker run forced below delivers
        // stop 1011.
        assertTrue(backend.server.deliveryNotes.isEmpty())
        // The test driver marks the constraints and the period delay as met, so WorkManager runs
        // the periodic work now instead of waiting for its conditions and interval.
        WorkManagerTestInitHelper.getTestDriver(backend.context)!!.run { setAllConstraintsMet(work.id); setPeriodDelayMet(work.id) }
        // awaitOnMain polls until the server holds exactly one delivery note, then its stop id is
        // compared.
        assertEquals("1011", awaitOnMain { backend.server.deliveryNotes.singleOrNull() }.tourstopId)

        stopKoin() // a worker that WorkManager starts in a process without the app finds no Koin: it retries
        // doWork is called directly on a fresh SyncWorker, so the retry result comes from the
        // worker itself and not from the scheduler.
        assertEquals(ListenableWorker.Result.retry(), TestListenableWorkerBuilder<SyncWorker>(backend.context).build().doWork())
    }

    /** A database of version 6 is brought up to date and then stores amount completions as the app writes them. */
    @Test fun anUpgradedVersion6DatabaseStoresAmountCompletions() {
        // Builds only the two tables of version 6 by hand; setting the version to 6 makes the
        // later open bring the schema up from that version.
        backend.context.openOrCreateDatabase("widrive.db", 0, null).use { old ->
            old.execSQL("CREATE TABLE TourstopCompletion (tourstopId TEXT NOT NULL PRIMARY KEY, created INTEGER NOT NULL, signature BLOB, remark TEXT)")
            old.execSQL("CREATE TABLE TransferCompletion (transferId TEXT NOT NULL PRIMARY KEY, created INTEGER NOT NULL)")
            old.version = 6
        }
        val db = backend.openDatabase()
        // The insert succeeds only if the upgrade created the amount-completion table with columns
        // for these values, here amount 9012 of transfer 5012.
        db.amountCompletionQueries.insert("9012", 0, DecimalValue("9", ""), null, "1", "5012", DELIVERY.rawValue)
        // Reading the row back by transfer 5012 shows it was stored under that column.
        assertEquals(1, db.amountCompletionQueries.selectByTransferId("5012").executeAsList().size)
    }

    @Test fun aRefusedStopStaysUnsyncedWithItsErrorWhileTheOthersAreSent() = runBlocking {
        val app = backend.createApp().loginAndWorkStops()
        // The cast lets the test change the state directly; it holds only because the App's state
        // is a MutableStateFlow.
        val state = app.state as MutableStateFlow<State>
        val restartServer = backend.server.pause()
        assertFalse(app.onStopConfirmationDone("1011", null, null, null)) // left unsynced
        restartServer()

        // The app allows 3 decimal places, the server 2: stop 1013 passes the app's check, the server refuses it.
        state.update { it.copy(deliveryNoteQuantityDecimalPlaces = 3) }
        // Amount 9016 gets a deviation of 2,125, three decimal places; both amounts and transfer
        // 5014 are then completed so that stop 1013 has work to confirm.
        app.enableAmountDeviation("9016")
        app.changeAmountDeviation("9016", "2,125")
        app.completeAllAmounts(listOf("9016", "9017"), DELIVERY)
        app.completeTransfer("5014")
        assertFalse(app.onStopConfirmationDone("1013", null, null, null))
        assertEquals(listOf("1011"), backend.server.deliveryNotes.map { it.tourstopId }) // sent with 1013's sync
        // peekContent reads the error without consuming it; both the error and the stop id of the
        // failed sync must name stop 1013.
        assertEquals(AppError.QuantityPrecisionServerRejected to "1013", state.value.hasError?.peekContent() to state.value.deliveryNoteSyncErrorStopId)
        // Only 1013 is left unsynced, because 1011 went out in the same sync before 1013 was
        // refused.
        assertEquals(listOf("1013"), state.value.unsyncedTourStopsFromDb.map { it.tourstopId })

        // With the app's limit at 2 again, the sync finds the quantity itself and sends nothing.
        state.update { it.copy(deliveryNoteQuantityDecimalPlaces = 2) }
        // The use case is taken from Koin and invoked with the state; at a limit of 2 its own
        // check rejects 2,125 before sending, so it returns false and the server count stays at 1.
        assertFalse(KoinPlatform.getKoin().get<SyncDeliveryNotesUseCase>()(state))
        assertTrue(state.value.hasError?.peekContent() is AppError.QuantityValidation)
        assertEquals(1, backend.server.deliveryNotes.size)
    }

    @Test fun locationTrackingSendsTheCoordinatesOfTheActiveTour() = runBlocking {
        // Grants the location and notification permissions up front; with the GPS provider enabled
        // below, the service can receive the simulated fix.
        shadowOf(backend.context).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION, ACCESS_BACKGROUND_LOCATION, POST_NOTIFICATIONS)
        val locationManager = backend.context.getSystemService(LocationManager::class.java)
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val app = backend.createApp()
        // Tracking is switched on before login and tour start, so starting tour 101 is what starts
        // the tracking service.
        app.toggleSetting(AppSetting.LOCATION_TRACKING)
        app.login("anna.becker@example.com", "anna-2024")
        app.startTour("101")

        // startLocationTracking starts the service; Robolectric runs a started service only when told to.
        val intent = awaitOnMain { shadowOf(backend.context).nextStartedService }
        assertEquals(LocationTrackingService::class.java.name, intent.component?.className)
        // create and startCommand run the service's lifecycle by hand, so it is running before the
        // fix is simulated.
        Robolectric.buildService(LocationTrackingService::class.java, intent).create().startCommand(0, 1)
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 53.0905; longitude = 8.7751; time = System.currentTimeMillis()
        })
        val sent = awaitOnMain { backend.server.coordinates.singleOrNull() }
        // The server must hold exactly one coordinate, tagged with the active tour 101 and the
        // simulated latitude and longitude.
        assertEquals(Triple("101", 53.0905, 8.7751), Triple(sent.tourId, sent.latitude, sent.longitude))
    }

    /** Runs the main looper (the app's scope and the location listener run there) until [get] gives a value. */
    private fun <T : Any> awaitOnMain(get: () -> T?): T {
        // 100 rounds with a 100 ms sleep each give the roughly 10 s limit named in the error.
        repeat(100) {
            // idle runs every task queued on the main looper before each check of get.
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            Thread.sleep(100)
        }
        throw AssertionError("nothing after 10 s")
    }
}
