/*
 * Robolectric UI tests that run MainActivity against the in-process delivery server and Koin set
 * up by TestBackend. Each test logs in through the login screen and works tour 101's stops through
 * direct App calls. It then drives the delivery-note screens by clicks and checks the notes the
 * server received. Some steps move the app with navigateTo or by editing its state flow, so the
 * screens can be reached without walking through every page.
 */
package de.tormetra.widrive.delivery

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.test.ext.junit.runners.AndroidJUnit4
import de.tormetra.widrive.TestBackend
import de.tormetra.widrive.TestDevice
import de.tormetra.widrive.android.MainActivity
import de.tormetra.widrive.api.type.DeliveryNoteUsecase.DELIVERY
import de.tormetra.widrive.app.model.Destination
import de.tormetra.widrive.app.state.State
import de.tormetra.widrive.click
import de.tormetra.widrive.loginAnna
import de.tormetra.widrive.pressBack
import de.tormetra.widrive.texts
import de.tormetra.widrive.waitFor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

/** The stop overview, signing and sending the delivery note, finishing a stop without a signature, syncing later. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the signature is drawn and encoded as a real PNG
class DeliveryNoteTest {
    /**
     * Rule order matters: the device setup, then the server and Koin, must exist before the
     * compose rule launches the activity.
     */
    @get:Rule(order = 0) val device = TestDevice()
    @get:Rule(order = 1) val backend = TestBackend()
    @get:Rule(order = 2) val rule = createAndroidComposeRule<MainActivity>()

    @Test fun checkTheDeliverySignAndSendTheDeliveryNote() {
        val app = rule.loginAnna()
        // Opening the stop from the tour page makes that page the target of the overview's back
        // arrow, which later shows "End tour".
        runBlocking { app.navigateTo(Destination.Tour("101")) } // the stop is opened from its tour's page
        rule.workStopsAndOpen(app, "1012")
        rule.waitFor("Check delivery")
        rule.click("Check delivery")
        rule.waitFor("Lieferscheinbestätigung") // target and actual amounts per transfer
        // Texts are trimmed before matching; "10" and "9" are the target and the actual that
        // workStops entered for 9012.
        assertTrue(listOf("Ware hinbringen", "10 Kiste 12 x 0,7 l", "9 Kiste 12 x 0,7 l").all { it in rule.texts().map(String::trim) })
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("Confirm delivery"))
        rule.click("Confirm delivery")

        rule.waitFor("Name of the person who signs") // the signature screen
        // The swipe starts 40 px below the bottom of this text and ends 120 px below it, inside
        // the drawing area the test expects there.
        val canvasTop = rule.onNodeWithText("Mit Ihrer Unterschrift", substring = true).fetchSemanticsNode().boundsInRoot.bottom
        rule.onRoot().performTouchInput { swipe(Offset(60f, canvasTop + 40f), Offset(220f, canvasTop + 120f)) }
        rule.onNodeWithText("Name of the person who signs").performTextInput("Jana Wirt")
        rule.onNodeWithText("Remark").performTextInput("Hof war zu")
        rule.onNodeWithText("Complete").performScrollTo().performClick()
        rule.waitFor("Lieferungsübersicht")
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("Back to the stops"))
        assertTrue(listOf("Unterschrift", "Jana Wirt").all { it in rule.texts() }) // the signature and its signer

        // single() fails if the server received no note or more than one.
        val note = backend.server.deliveryNotes.single()
        assertEquals("1012" to "1", note.tourstopId to note.creatorPersonId)
        // Sorted by amount id so the order of items does not matter; only 9012 differs, with
        // target 10 and actual 9.
        assertEquals(
            listOf(Triple("9012", 10.0, 9.0), Triple("9013", 4.0, 4.0), Triple("9014", 8.0, 8.0), Triple("9015", 1.0, 1.0)),
            note.items.map { Triple(it.transferAmountId, it.targetQuantity, it.actualQuantity) }.sortedBy { it.first },
        )
        val confirmation = note.confirmation!!
        assertEquals("Jana Wirt" to listOf("Hof war zu"), confirmation.sigPersonName to confirmation.notes.map { it.note })
        assertTrue(confirmation.sigImg!!.startsWith("iVBORw0KGgo")) // Base64 of the PNG signature

        // The only clickable whose sibling holds the overview title is the top bar's navigation
        // icon.
        rule.onNode(hasClickAction() and hasAnySibling(hasAnyDescendant(hasText("Lieferungsübersicht")))).performClick() // its back arrow
        rule.waitFor("End tour") // the tour's page, whose back reaches the tour list
        rule.pressBack()
        rule.waitFor("Available tours")

        // The stop's own page shows the signature below its transfers.
        runBlocking { app.navigateTo(Destination.Transfers("1012")) }
        rule.waitFor("Signature")
        // The signature must start at or below the bottom edge of the last transfer.
        val lastTransfer = rule.onNodeWithText("Ware abholen").fetchSemanticsNode().boundsInRoot
        assertTrue(rule.onNodeWithText("Signature").fetchSemanticsNode().boundsInRoot.top >= lastTransfer.bottom)
    }

    /** A confirmation refused for its quantities (the allowed places fell from 3 to 2): the overview's button says where it leads. */
    @Test fun aRefusedConfirmationLeadsToCorrectingTheQuantities() {
        val app = rule.loginAnna()
        rule.workStopsAndOpen(app, "1013")
        // The cast lets the test change the allowed decimal places directly in the app state.
        val state = app.state as MutableStateFlow<State>
        runBlocking {
            // Three places are allowed while "2,125" is entered, so the deviation is accepted.
            state.update { it.copy(deliveryNoteQuantityDecimalPlaces = 3) }
            app.enableAmountDeviation("9016")
            app.changeAmountDeviation("9016", "2,125")
            app.completeAllAmounts(listOf("9016", "9017"), DELIVERY)
            app.completeTransfer("5014")
            // Dropping the allowed places to two makes the stored 2.125 invalid, so the
            // confirmation is refused and returns false.
            state.update { it.copy(deliveryNoteQuantityDecimalPlaces = 2) }
            assertFalse(app.onStopConfirmationDone("1013", null, null, null))
        }
        rule.click("Check delivery")
        rule.onNode(hasScrollAction()).performScrollToNode(hasText("Correct quantities"))
        rule.waitUntil(10_000) { rule.texts().none { it.startsWith("Actual amount of item 9016") } } // the error's snackbar covers it
        rule.click("Correct quantities")
        // The correction button must navigate to the transfers page of stop 1013.
        rule.waitUntil(5_000) { app.state.value.destination == Destination.Transfers("1013") }
    }

    @Test fun finishAStopWithoutSignature() {
        rule.workStopsAndOpen(rule.loginAnna(), "1011")
        rule.waitFor("Finish")
        rule.click("Finish")
        // Finish sends the note asynchronously, so the test waits for it to arrive before reading
        // it.
        rule.waitUntil(10_000) { backend.server.deliveryNotes.isNotEmpty() }
        val note = backend.server.deliveryNotes.single()
        assertEquals(listOf("9011" to 12.0), note.items.map { it.transferAmountId to it.actualQuantity })
        // A stop finished without signing is sent with a confirmation that has no signature image.
        assertNull(note.confirmation!!.sigImg)
        rule.waitFor("Available tours") // back where the stop was opened from
    }

    /** A completion the server didn't get shows in the tour's unsynced dialog, whose sync sends it later. */
    @Test fun anUnsyncedCompletionIsListedAndSyncedLater() {
        val app = rule.loginAnna()
        rule.workStopsAndOpen(app, "1011")
        runBlocking { // the app runs nothing else meanwhile: while stopped, the stand-in has no URL
            // While the server is paused, sending the confirmation fails.
            val restartServer = backend.server.pause()
            assertFalse(app.onStopConfirmationDone("1011", null, null, null))
            restartServer()
        }
        rule.waitFor("The delivery note could not be synced.")
        runBlocking { app.navigateTo(Destination.Tour("101")) }
        rule.waitFor("End tour")
        // The sync action is found by its content description because it shows no text.
        rule.onNodeWithContentDescription("sync").performClick()
        rule.waitFor("Ungesyncte Anliefertouren")
        assertTrue(listOf("Lager Nord", "Stop ID: 1011").all { it in rule.texts() })
        // Nothing reached the server during the pause; only the sync below sends the note.
        assertTrue(backend.server.deliveryNotes.isEmpty())

        rule.click("Sync starten")
        rule.waitFor("All delivery notes have been sent to the server.")
        assertEquals("1011", backend.server.deliveryNotes.single().tourstopId)
    }
}
