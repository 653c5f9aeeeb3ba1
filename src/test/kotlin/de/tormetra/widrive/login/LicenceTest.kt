/*
 * Builds the backend as unlicensed and checks that the login screen, App.authenticateDriver for an
 * NFC tag and DriverRepoImpl.fetchAuthentication all report the same no-licence message, which
 * ends with the device id. The compose rule at order 2 launches MainActivity after the device and
 * backend are set up.
 */
package de.tormetra.widrive.login

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import de.tormetra.widrive.TestBackend
import de.tormetra.widrive.TestDevice
import de.tormetra.widrive.android.MainActivity
import de.tormetra.widrive.app.App
import de.tormetra.widrive.app.model.local.AppError
import de.tormetra.widrive.app.repo.DriverRepoImpl
import de.tormetra.widrive.click
import de.tormetra.widrive.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.mp.KoinPlatform

/** Without a licence, login, NFC login and the session restore report it with the WiCloud device id. */
@RunWith(AndroidJUnit4::class)
class LicenceTest {
    @get:Rule(order = 0) val device = TestDevice()
    /**
     * licensed = false makes the backend refuse the licence in every test of this class.
     */
    @get:Rule(order = 1) val backend = TestBackend(licensed = false)
    @get:Rule(order = 2) val rule = createAndroidComposeRule<MainActivity>()

    /**
     * The exact text all three paths must report, with the test device's id at its end.
     */
    private val noLicence = "Keine Lizenz aktiviert! Wicloud Geräte-ID: test-device"

    @Test fun loginShowsThatNoLicenceIsActive() {
        rule.waitFor("Log in")
        rule.onNodeWithText("Username").performTextInput("anna.becker@example.com")
        rule.onNodeWithText("Password").performTextInput("anna-2024")
        rule.click("Log in")
        rule.waitFor(noLicence)
    }

    @Test fun nfcLoginAndSessionRestoreReportIt() = runBlocking {
        rule.waitFor("Log in")
        val koin = KoinPlatform.getKoin()
        val app = koin.get<App>()
        // The NFC path gives no driver and puts the message into the state as an AppError.Message.
        assertNull(app.authenticateDriver("04a1b2c3d4e5f6"))
        assertEquals(AppError.Message(noLicence), app.state.value.hasError?.peekContent())
        // A repository built on the database's authentication queries and three dependencies from
        // Koin takes the path of the session restore.
        val driverRepo = DriverRepoImpl(
            backend.openDatabase().authenticationQueries,
            koin.get(), koin.get(), koin.get(),
        )
        assertEquals(noLicence, driverRepo.fetchAuthentication().errMsg)
    }
}
