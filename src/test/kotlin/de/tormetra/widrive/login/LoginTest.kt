/*
 * Starts MainActivity with no stored driver, logs the test driver in through the shared login
 * helper and waits until the driver's name appears, which shows the tour list has loaded.
 */
package de.tormetra.widrive.login

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.test.ext.junit.runners.AndroidJUnit4
import de.tormetra.widrive.TestBackend
import de.tormetra.widrive.TestDevice
import de.tormetra.widrive.loginAnna
import de.tormetra.widrive.waitFor
import de.tormetra.widrive.android.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** The login screen, as the program shows it after its start without a stored driver. */
@RunWith(AndroidJUnit4::class)
class LoginTest {
    @get:Rule(order = 0) val device = TestDevice()
    @get:Rule(order = 1) val backend = TestBackend()
    @get:Rule(order = 2) val rule = createAndroidComposeRule<MainActivity>()

    @Test fun emailAndPasswordOpenTheDriversTourList() {
        rule.loginAnna()
        rule.waitFor("Anna Becker")
    }
}
