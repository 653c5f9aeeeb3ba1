package de.tormetra.widrive

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import de.tormetra.widrive.app.App
import org.koin.mp.KoinPlatform

/** Steps that the screen tests share. */

/** Every text the screen shows, unmerged, with what the text fields hold. */
fun AndroidComposeTestRule<*, *>.texts(): List<String> =
    onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), useUnmergedTree = true)
        .fetchSemanticsNodes().flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } } +
        onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.EditableText), useUnmergedTree = true)
            .fetchSemanticsNodes().map { node -> node.config[SemanticsProperties.EditableText].text }

/** Waits until the screen shows [text]; on a timeout prints what it shows. */
fun AndroidComposeTestRule<*, *>.waitFor(text: String, millis: Long = 10_000) = try {
    waitUntil(millis) { text in texts() }
} catch (e: Throwable) {
    println("Waiting for \"$text\"; the screen shows:\n" + texts().joinToString("\n") { "  $it" }); throw e
}

fun AndroidComposeTestRule<*, *>.click(text: String) {
    onNodeWithText(text, useUnmergedTree = true).performClick()
}

/** Presses the device's back key. */
fun AndroidComposeTestRule<*, *>.pressBack() = runOnUiThread { activity.onBackPressedDispatcher.onBackPressed() }

/** Logs Anna in through the login screen; returns the App the screens run on. */
fun AndroidComposeTestRule<*, *>.loginAnna(): App {
    waitFor("Log in")
    onNodeWithText("Username").performTextInput("anna.becker@example.com")
    onNodeWithText("Password").performTextInput("anna-2024")
    onNodeWithText("Log in").performClick()
    waitFor("Available tours")
    return KoinPlatform.getKoin().get()
}
