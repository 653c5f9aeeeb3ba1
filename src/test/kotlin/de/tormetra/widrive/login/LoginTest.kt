package de.tormetra.widrive.login

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import de.tormetra.widrive.TestBackend
import de.tormetra.widrive.TestDevice
import de.tormetra.widrive.android.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** Job 3: the login screen, as the program shows it after its start without a stored driver. */
@RunWith(AndroidJUnit4::class)
class LoginTest {
    @get:Rule(order = 0) val device = TestDevice()
    @get:Rule(order = 1) val backend = TestBackend()
    @get:Rule(order = 2) val rule = createAndroidComposeRule<MainActivity>()

    private fun shows(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test fun emailAndPasswordOpenTheDriversTourList() {
        rule.waitUntil(10_000) { shows("Username") }
        rule.onNodeWithText("Username").performTextInput("anna.becker@example.com")
        rule.onNodeWithText("Password").performTextInput("anna-2024")
        rule.onNodeWithText("Log in").performClick()
        rule.waitUntil(10_000) { shows("Available tours") }
        rule.waitUntil(10_000) { shows("Anna Becker") }
    }
}
