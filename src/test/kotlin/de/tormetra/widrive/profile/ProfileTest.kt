/*
 * Logs in through the screen, opens the profile and checks the settings the state holds, then
 * flips the location-tracking switch and stores a product-name choice, reading the stored values
 * back from SettingsRepo. It then opens the licence entry, which shows the refused licence, goes
 * back, and opens the open-source entry, checking with Robolectric that the licences activity was
 * started. The steps run as one sequence, so each depends on the screen the previous step left.
 */
package de.tormetra.widrive.profile

import android.app.Application
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import de.tormetra.widrive.TestBackend
import de.tormetra.widrive.TestDevice
import de.tormetra.widrive.loginAnna
import de.tormetra.widrive.texts
import de.tormetra.widrive.waitFor
import de.tormetra.widrive.android.MainActivity
import de.tormetra.widrive.app.App
import de.tormetra.widrive.app.model.local.AppSetting
import de.tormetra.widrive.app.repo.SettingsRepo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.mp.KoinPlatform
import org.robolectric.Shadows.shadowOf

/**
 * From the tour list the driver opens the profile, which shows the settings loaded from the
 * local table and the server's REST settings; toggles and the product-name selection are stored;
 * the licence entry shows the licence (refused here), the open-source entry starts the licences activity.
 */
@RunWith(AndroidJUnit4::class)
class ProfileTest {
    @get:Rule(order = 0) val device = TestDevice()
    @get:Rule(order = 1) val backend = TestBackend()
    @get:Rule(order = 2) val rule = createAndroidComposeRule<MainActivity>()

    @Test fun profileLoadsAndStoresSettingsAndOpensLicences() {
        rule.loginAnna()
        rule.waitFor("AB")
        rule.onNodeWithText("AB").performClick()
        rule.waitFor("Anna Becker")

        val state = KoinPlatform.getKoin().get<App>().state.value
        assertEquals(2, state.deliveryNoteQuantityDecimalPlaces) // the stand-in's REST setting
        // The or makes the check fail if either the fallback flag or the decimals flag is true.
        assertFalse(state.deliveryNoteQuantityDecimalPlacesFallback || state.showDecimalsForNonScalePackingUnits)

        val switches = rule.onAllNodes(isToggleable()) // remote analysis, location tracking
        // The second switch goes from off to on while the first stays off, so only location
        // tracking changes.
        switches[1].assertIsOff().performScrollTo().performClick()
        rule.waitForIdle()
        switches[1].assertIsOn()
        switches[0].assertIsOff()

        rule.onNodeWithText("Product name display").performScrollTo().performClick()
        rule.onNodeWithText("Short name").performClick()
        rule.onNodeWithText("Save").performClick()
        // The wait ends once Save is gone and the chosen short name shows on the profile, that is,
        // once the choice was applied.
        rule.waitUntil(10_000) { "Save" !in rule.texts() && "Short name" in rule.texts() }
        val settings = KoinPlatform.getKoin().get<SettingsRepo>()
        runBlocking {
            // Expected stored values: tracking on, remote analysis off, and the product name
            // display stored as SHORT.
            assertEquals(true, settings.getSettingValueBoolean(AppSetting.LOCATION_TRACKING))
            assertEquals(false, settings.getSettingValueBoolean(AppSetting.REMOTE_ANALYSIS))
            assertEquals("SHORT", settings.getSettingValueString(AppSetting.PRODUCT_NAME_DISPLAY))
        }

        rule.onNodeWithText("Lizenz").performScrollTo().performClick()
        // The licence screen shows the no-licence message; the button described as Zurück returns
        // to the profile.
        rule.waitFor("Keine Lizenz aktiviert!")
        rule.onNodeWithContentDescription("Zurück").performClick()
        rule.waitFor("Open Source Lizenzen")
        rule.onNodeWithText("Open Source Lizenzen").performScrollTo().performClick()
        rule.waitForIdle()
        // nextStartedActivity takes the latest recorded start from Robolectric's application
        // context.
        val started = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(OssLicensesMenuActivity::class.java.name, started.component?.className)
    }
}
