/*
 * Runs two tours through the screens after logging in with the helper. The first picks tomorrow in
 * the date picker, refreshes the list and opens that day's tour as its car stock, switched to per
 * stop. The second starts today's tour 101 and checks its car stock, the navigation intent, the
 * open-stop warning and the end of the tour. State is read from the App the login helper returns,
 * and the end is also confirmed in the database.
 */
package de.tormetra.widrive.tours

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import de.tormetra.widrive.TestBackend
import de.tormetra.widrive.TestDevice
import de.tormetra.widrive.android.MainActivity
import de.tormetra.widrive.api.type.DeliveryNoteUsecase.DELIVERY
import de.tormetra.widrive.app.DatetimeUtils
import de.tormetra.widrive.app.model.Destination
import de.tormetra.widrive.app.model.local.CarStockViewMode
import de.tormetra.widrive.click
import de.tormetra.widrive.loginAnna
import de.tormetra.widrive.waitFor
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.plus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import java.time.format.DateTimeFormatter
import java.util.Locale

/** The tour list, a tour's start, stops and end, the car stock. */
@RunWith(AndroidJUnit4::class)
class ToursTest {
    @get:Rule(order = 0) val device = TestDevice()
    @get:Rule(order = 1) val backend = TestBackend()
    @get:Rule(order = 2) val rule = createAndroidComposeRule<MainActivity>()

    /** Another day's tour: pick tomorrow, refresh, open its tour as a car-stock preview per stop. */
    @Test fun anotherDaysTourOpensItsCarStockPreview() {
        val app = rule.loginAnna()
        rule.waitFor("Sprinter 1")
        val today = app.state.value.selectedDate
        val tomorrow = today.plus(1, DateTimeUnit.DAY)
        // The date button is found by today's date in the app's own format.
        rule.click(DatetimeUtils().getFormattedDate(today))
        // When tomorrow falls in the next month, the picker must page forward first, or tomorrow's
        // day is not on screen.
        if (tomorrow.month != today.month) rule.onNodeWithContentDescription("Change to next month").performClick()
        // The picker's days are matched by month name, day and year in US English.
        val day = java.time.LocalDate.of(tomorrow.year, tomorrow.monthNumber, tomorrow.dayOfMonth)
            .format(DateTimeFormatter.ofPattern("MMMM d, yyyy", Locale.US))
        // substring matching on the unmerged tree finds the day even when its node's text holds
        // more than the date.
        rule.onNode(hasText(day, substring = true), useUnmergedTree = true).performClick()
        rule.click("OK")
        rule.waitFor("Upcoming")
        rule.click("Refresh")
        rule.waitUntil(10_000) { !app.state.value.tourListLoading }
        rule.waitFor(DatetimeUtils().getFormattedDate(tomorrow))
        rule.click("Anna Becker")
        rule.waitFor("Pro Stop")
        // A tour of another day opens as the car stock of tour 104, not as a tour to start.
        assertEquals(Destination.CarStock("104"), app.state.value.destination)
        rule.click("Pro Stop")
        rule.waitFor("Hotel Weserstern")
        rule.waitFor("8 x Kiste 12 x 0,7 l")
        assertEquals(CarStockViewMode.PER_STOP, app.state.value.selectedCarStockViewMode)
    }

    /** Start today's tour, see its stock, navigate, pass a warning, end it. */
    @Test fun todaysTourStartsNavigatesWarnsAndEnds() {
        val app = rule.loginAnna()
        rule.waitFor("Anna Becker")
        rule.click("Anna Becker")
        rule.waitFor("Start tour")
        rule.click("Start tour")
        rule.waitFor("End tour")
        // Starting the tour stores 101 as the active tour in the state.
        assertEquals("101", app.state.value.activeTourId)
        rule.onNodeWithContentDescription("car stock").performClick()
        rule.waitFor("12 x Leerkiste")
        rule.onNodeWithContentDescription("Zurück zum Dashboard").performClick()
        rule.waitFor("Navigate")
        rule.click("Navigate")
        rule.waitForIdle()
        val intent = shadowOf(rule.activity).nextStartedActivity
        // The started intent's data must be the navigation URI with these coordinates and mode d.
        assertEquals("google.navigation:q=53.0905,8.7751&mode=d", intent.data.toString())
        // Completing amount 9012 gives stop 1012 recorded work, so choosing the next stop warns
        // that it is still open.
        runBlocking { app.completeAmount("9012", DELIVERY) }
        rule.click("Hotel Weserstern")
        rule.waitFor("Previous stop still open")
        rule.click("Continue anyway")
        // Passing the warning opens the transfers of stop 1013.
        rule.waitUntil(10_000) { app.state.value.destination == Destination.Transfers("1013") }
        runBlocking { app.navigateBack() }
        rule.click("End tour")
        // Ending the tour with open deliveries warns first; after passing it the tour list shows,
        // and no active tour is left in the state or in the database.
        rule.waitFor("Open deliveries remain")
        rule.click("Continue anyway")
        rule.waitFor("Available tours")
        assertNull(app.state.value.activeTourId)
        val db = backend.openDatabase()
        assertNull(db.activeTourQueries.getActiveTour().executeAsOneOrNull())
    }
}
