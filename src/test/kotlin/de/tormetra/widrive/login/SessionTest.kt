/*
 * Covers an NFC login through the screen, logout followed by a restart, and the back key. A rule
 * between the device and the backend reports NFC hardware and the NFC system feature, so the
 * backend and MainActivity created after it see a device with NFC. The tag comes from Robolectric,
 * and where no screen is needed the test builds App instances directly from the backend.
 */
package de.tormetra.widrive.login

import android.app.Application
import android.content.pm.PackageManager
import android.nfc.NfcAdapter
import androidx.test.core.app.ApplicationProvider
import android.nfc.Tag
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import de.tormetra.widrive.TestBackend
import de.tormetra.widrive.TestDevice
import de.tormetra.widrive.android.MainActivity
import de.tormetra.widrive.app.model.Destination
import de.tormetra.widrive.click
import de.tormetra.widrive.loginAnna
import de.tormetra.widrive.pressBack
import de.tormetra.widrive.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNfcAdapter
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/** Log in with an NFC tag, log out, and leave the app by going back from its first screen. */
@RunWith(AndroidJUnit4::class)
class SessionTest {
    @get:Rule(order = 0) val device = TestDevice()
    /**
     * Order 1 puts the NFC shadow state in place before the backend and activity rules start.
     */
    @get:Rule(order = 1) val nfcReader = object : ExternalResource() {
        override fun before() {
            // Without both the hardware flag and the package feature, Robolectric would report no
            // NFC adapter.
            ShadowNfcAdapter.setNfcHardwareExists(true)
            val context = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(context.packageManager).setSystemFeature(PackageManager.FEATURE_NFC, true)
        }
    }
    @get:Rule(order = 2) val backend = TestBackend()
    @get:Rule(order = 3) val rule = createAndroidComposeRule<MainActivity>()

    @Test fun aTagReadOnTheLoginScreenLogsTheDriverIn() {
        rule.waitFor("Log in")
        // createMockTag is a hidden static method reached by reflection; it takes the id bytes, no
        // technologies, no extras and a zero service handle.
        val tag = ReflectionHelpers.callStaticMethod<Tag>(
            Tag::class.java, "createMockTag",
            ClassParameter.from(ByteArray::class.java, byteArrayOf(0x04, 0xa1.toByte(), 0xb2.toByte(), 0xc3.toByte(), 0xd4.toByte(), 0xe5.toByte(), 0xf6.toByte())),
            ClassParameter.from(IntArray::class.java, IntArray(0)),
            ClassParameter.from(Array<android.os.Bundle>::class.java, emptyArray<android.os.Bundle>()),
            ClassParameter.from(Long::class.javaPrimitiveType, 0L),
        )
        // The shadow adapter hands the tag to the activity; the login screen then shows the tag's
        // id, which the next line waits for.
        rule.runOnUiThread { shadowOf(NfcAdapter.getDefaultAdapter(rule.activity)).dispatchTagDiscovered(tag) }
        rule.waitFor("04a1b2c3d4e5f6")
        // A tag read alone does not log in: the button must still be pressed before the tour list
        // opens.
        rule.click("Log in")
        rule.waitFor("Available tours")
        rule.waitFor("Anna Becker")
    }

    @Test fun logoutForgetsTheDriverAndBackFromTheFirstScreenExits() = runBlocking {
        val app = backend.createApp()
        app.login("jonas.klein@example.com", "jonas-2024")
        // After logout the history holds only the login destination.
        app.logout()
        assertEquals(listOf(Destination.Login), app.state.value.history)
        // A bare activity lets the test see whether navigateBack finishes it.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        // A new App over the same database opening on login shows that logout removed the stored
        // driver.
        val restarted = backend.createApp(activity)
        assertEquals(Destination.Login, restarted.state.value.destination)
        // Back from the only screen in the history finishes the activity.
        restarted.navigateBack()
        assertTrue(activity.isFinishing)
    }

    @Test fun theBackKeyReturnsFromTheProfileAndLeavesFromTheTourList() {
        val app = rule.loginAnna()
        // The entry labelled AB opens the profile.
        rule.waitFor("AB")
        rule.click("AB")
        rule.waitFor("Product name display") // the profile
        val activity = rule.activity
        rule.pressBack()
        // The first back press returns to the tour list while the activity keeps running; the
        // second, from the tour list, finishes it.
        rule.waitUntil(10_000) { app.state.value.destination == Destination.Tours }
        assertFalse(activity.isFinishing)
        rule.pressBack()
        assertTrue(activity.isFinishing)
    }
}
