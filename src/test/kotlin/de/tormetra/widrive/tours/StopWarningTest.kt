/*
 * Drives the stop-warning rule through App methods alone. With no work on stop 1012, selecting
 * stop 1013 and leaving tour 101 both return null and navigate at once. Once a note is added to
 * 1012, both return it as an open earlier stop. A null result means no warning was raised, and the
 * destination checks show the navigation happened.
 */
package de.tormetra.widrive.tours

import androidx.test.ext.junit.runners.AndroidJUnit4
import de.tormetra.widrive.TestBackend
import de.tormetra.widrive.TestDevice
import de.tormetra.widrive.app.model.Destination
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** The rule behind the stop warnings: only an earlier open stop with recorded work (a note here) warns; loading stops never. */
@RunWith(AndroidJUnit4::class)
class StopWarningTest {
    @get:Rule(order = 0) val device = TestDevice()
    @get:Rule(order = 1) val backend = TestBackend()

    @Test fun onlyEarlierOpenStopsWithWorkRaiseWarnings() = runBlocking {
        val app = backend.createApp()
        app.login("anna.becker@example.com", "anna-2024")
        // The error callback throws, so any failure to load the tours ends the test.
        app.loadTours({ throw AssertionError(it.toString()) }, app.state.value.selectedDate)
        app.startTour("101")
        assertNull(app.onStopSelected("1013"))
        assertEquals(Destination.Transfers("1013"), app.state.value.destination)
        assertNull(app.onTourLeaveRequested("101"))

        app.addUserNoteToStop("1012", "Hintereingang verschlossen")
        // The note alone counts as recorded work, so 1012 is now listed as an open stop before
        // 1013.
        assertEquals(listOf("1012"), app.onStopSelected("1013")?.previousOpenStopIds)
        assertEquals(listOf("1012"), app.onTourLeaveRequested("101")?.openStopIds)
        // Leaving 1013 itself gives no warning, and selecting 1012 gives none because no earlier
        // stop with work is open.
        assertNull(app.onTourStopLeaveRequested("1013"))
        assertNull(app.onStopSelected("1012"))
        assertEquals(Destination.Transfers("1012"), app.state.value.destination)
    }
}
