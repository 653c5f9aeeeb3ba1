package de.tormetra.widrive.transfers

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.zxing.client.android.Intents
import com.journeyapps.barcodescanner.CaptureActivity
import de.tormetra.widrive.TestBackend
import de.tormetra.widrive.TestDevice
import de.tormetra.widrive.android.MainActivity
import de.tormetra.widrive.api.type.DeliveryNoteUsecase.RETURN
import de.tormetra.widrive.app.App
import de.tormetra.widrive.app.model.Destination
import de.tormetra.widrive.click
import de.tormetra.widrive.loginAnna
import de.tormetra.widrive.shared.ui.select_transfer.TransferListEntryUiParamMapper
import de.tormetra.widrive.texts
import de.tormetra.widrive.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** Anna's tour 101 is started; a stop's transfers, their amounts, products, scans and notes. */
@RunWith(AndroidJUnit4::class)
class TransfersTest {
    @get:Rule(order = 0) val device = TestDevice()
    @get:Rule(order = 1) val backend = TestBackend()
    @get:Rule(order = 2) val rule = createAndroidComposeRule<MainActivity>()

    /** Work transfer 5012 of stop 1012, finish it, leave the stop past the warning. */
    @Test fun workAndFinishATransferThenLeaveTheStop() {
        val app = openStop("1012")
        rule.click("Ware hinbringen")
        rule.waitFor("Finish")
        // The deviation of 9012 (quota 10) takes at most 2 decimal places (the server's setting).
        amountButtons(0)[1].performClick() // the edit button beside the checkbox
        rule.onNodeWithText("Actually delivered").performTextReplacement("9,123")
        rule.waitFor("Only up to 2 decimal places are allowed.")
        rule.onNodeWithText("Actually delivered").performTextReplacement("9,5")
        rule.waitUntil(5_000) { "Only up to 2 decimal places are allowed." !in rule.texts() }
        rule.onNodeWithTag("amount_checkbox_0").performClick()
        rule.waitUntil(5_000) { rule.texts().any { it.startsWith("Actual") && it.endsWith("9,5 Kiste 12 x 0,7 l") } }
        // 5012 is in progress now, so back on the stop only it opens.
        rule.onNodeWithContentDescription("Close").performClick()
        rule.waitFor("In progress")
        rule.onNode(hasText("Ware abholen") and hasClickAction()).assertDoesNotExist()
        rule.click("Ware hinbringen")
        // Complete all, undo, complete all again.
        rule.onNodeWithContentDescription("Complete all").performClick()
        rule.onNodeWithContentDescription("Undo completion").performClick()
        rule.waitUntil(5_000) { app.state.value.amountCompletions.isEmpty() }
        rule.onNodeWithContentDescription("Complete all").performClick()
        rule.waitUntil(5_000) { app.state.value.amountCompletions.keys == setOf("9012", "9013") }
        // Finishing stores the transfer completion and returns to the stop.
        rule.onNode(hasText("Finish") and hasClickAction()).performScrollTo().performClick()
        rule.waitFor("Finished")
        assertTrue(with(app.state.value) { transfers.getValue("5012").isCompleted() })
        // Leaving a stop with a finished transfer but no confirmation warns first.
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        rule.waitFor("Open deliveries remain")
        rule.click("Continue anyway")
        rule.waitUntil(5_000) { app.state.value.destination == Destination.Tour("101") }
    }

    /** Add the one transfer type stop 1011 lacks (a local transfer, negative id); write a stop note. */
    @Test fun addATransferAndAStopNote() {
        val app = openStop("1011")
        rule.onNodeWithContentDescription("Transfer hinzufügen").performClick()
        rule.waitFor("Choose a transfer type")
        assertEquals(1, rule.texts().count { it == "Ware abholen" }) // only on the stop's own transfer
        rule.click("Ware hinbringen")
        rule.waitUntil(5_000) { "Choose a transfer type" !in rule.texts() && "Ware hinbringen" in rule.texts() }
        val added = app.state.value.tourStops.getValue("1011").transferIds
        assertTrue(added.size == 2 && added.last().toInt() < 0)
        rule.onNodeWithContentDescription("Transfer hinzufügen").assertDoesNotExist() // both types are on the stop

        rule.click("No note added")
        rule.waitFor("My note")
        rule.onNodeWithText("Write your note here").performTextInput("Bitte klingeln")
        rule.click("Close")
        rule.waitFor("Bitte klingeln")
        assertEquals("Bitte klingeln", app.state.value.tourStopUserNotes.getValue("1011").note)

        // Loaded again, the added transfer keeps the stop's customer; a type the app doesn't know shows as unknown.
        val customer = app.state.value.transfers.getValue(added.last()).customer
        runBlocking { app.loadTours({ throw AssertionError(it.toString()) }, app.state.value.selectedDate) }
        assertEquals(customer, app.state.value.transfers.getValue(added.last()).customer)
        assertNotNull(customer.name)
        runBlocking { app.addTransferToStop("1011", "3", customer) }
        val unknown = app.state.value.tourStops.getValue("1011").transferIds.last()
        val entry = runBlocking { with(TransferListEntryUiParamMapper) { app.state.value.toTransferListEntryUiParam("1011", unknown, false) } }
        assertNull(entry.headlineText) // the list shows "Unknown transfer type" for it
    }

    /** On transfer 5013 add a deposit and a car-load product, scan two codes, write an amount note. */
    @Test fun addProductsByListAndScanAndNoteAnAmount() {
        val app = openStop("1012")
        rule.click("Ware abholen")
        rule.waitFor("Finish")
        val amounts = { app.state.value.transfers.getValue("5013").amountItemIds.size }
        rule.onNodeWithContentDescription("Add new product").performClick()
        rule.click("Deposit")
        rule.waitUntil(5_000) { rule.texts().count { it == "Pfandkiste" } == 2 } // the row 9014 and the list
        rule.onAllNodes(hasText("Pfandkiste") and hasClickAction())[0].performClick()
        rule.waitUntil(5_000) { amounts() == 3 }
        // No packing unit: nothing is added.
        runBlocking { app.addProductToTransfer("5013", "Pfandkiste", RETURN, null) }
        assertEquals(3, amounts())
        // The car load: the units of the loading stop 1011 (unit 5, Pfandkiste).
        rule.onNodeWithContentDescription("Add new product").performClick()
        rule.click("Loading")
        rule.onNode(hasText("Pfandkiste") and hasClickAction()).performClick()
        rule.waitUntil(5_000) { amounts() == 4 }

        // No Sunmi service, so the zxing activity scans; 4006040000028 is the product GTIN of unit 3.
        scan("4006040000028")
        rule.waitFor("Apfelschorle")
        scan("0000000000000")
        rule.waitFor("No product was found for this code.")
        assertEquals(5, amounts())

        // A note on amount 9014.
        amountButtons(0)[0].performClick()
        rule.waitFor("My note")
        rule.onNodeWithText("Write your note here").performTextInput("Zwei Kisten beschädigt")
        rule.click("Close") // before the debounce: closing saves the note
        rule.waitFor("Zwei Kisten beschädigt")
        rule.onNodeWithText("My note").assertDoesNotExist()
        assertEquals("Zwei Kisten beschädigt", app.state.value.amountUserNotes.getValue("9014").note)
    }

    /** Logs Anna in, starts tour 101 and opens the stop (set-up through the App, as the tour screens would). */
    private fun openStop(stopId: String): App {
        val app = rule.loginAnna()
        runBlocking {
            app.startTour("101")
            app.navigateTo(Destination.Tour("101"))
            app.continueToStopAfterWarning(stopId)
        }
        rule.waitFor("Customer: ")
        return app
    }

    /** The buttons beside the checkbox of the amount row [index]: the note button, then the edit button. */
    private fun amountButtons(index: Int) =
        rule.onAllNodes(hasClickAction() and hasAnySibling(hasTestTag("amount_checkbox_$index")))

    /** Opens the scanner from the product sheet and answers the started zxing activity with [code]. */
    private fun scan(code: String) {
        rule.onNodeWithContentDescription("Add new product").performClick()
        rule.onNodeWithContentDescription("Scan barcode").performClick()
        rule.waitForIdle()
        val activity = shadowOf(rule.activity)
        val started = activity.nextStartedActivityForResult
        assertEquals(CaptureActivity::class.java.name, started.intent.component?.className)
        activity.receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra(Intents.Scan.RESULT, code))
        rule.waitForIdle()
    }
}
