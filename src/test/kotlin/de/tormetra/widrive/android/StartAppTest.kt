package de.tormetra.widrive.android

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.ext.junit.runners.AndroidJUnit4
import de.tormetra.widrive.TestDevice
import de.tormetra.widrive.app.App
import de.tormetra.widrive.texts
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.mp.KoinPlatform
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start (the README's start command runs this): MainActivity from the manifest shows the init screen,
 * then the device registration, since the licence server's stand-in refuses. Prints what the screen shows and
 * saves a screenshot to target/screenshots/start.png.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartAppTest {
    @get:Rule(order = 0) val device = TestDevice()
    @get:Rule(order = 1) val rule = createAndroidComposeRule<MainActivity>()

    @After fun tearDown() = stopKoin()

    /** The app once AppFactory has created it (its last step sets the first destination). */
    private fun createdApp() = KoinPlatform.getKoinOrNull()?.getOrNull<App>()?.takeIf { it.state.value.destination != null }

    @Test fun showsInitThenDeviceRegistration() {
        rule.mainClock.autoAdvance = false // the init screen stays for at least 1.5 s
        rule.onNodeWithText("Token in WiCloud bestätigen").assertDoesNotExist()
        rule.waitUntil(10_000) { createdApp() != null }
        val coldStart = createdApp()
        rule.activityRule.scenario.recreate() // a warm start, whose app creation takes a small part of the 1.5 s
        rule.waitUntil(10_000) { createdApp().let { it != null && it !== coldStart } }
        rule.mainClock.advanceTimeBy(1_000)
        assertTrue(rule.texts().let { texts -> texts.all { it.trim('.').isEmpty() } && texts.any { it.isNotEmpty() } }) // only the init screen's dots, shown
        rule.mainClock.advanceTimeBy(500)
        rule.onNodeWithText("Token in WiCloud bestätigen").assertExists()
        rule.mainClock.autoAdvance = true
        rule.waitUntil(10_000) { "Erneut versuchen" in rule.texts() }
        rule.onNodeWithText("Token in WiCloud bestätigen").assertExists()
        rule.onNodeWithText("Lizenz prüfen").assertExists()
        println("The screen shows:\n" + rule.texts().joinToString("\n") { "  $it" })
        var bitmap: Bitmap? = null
        rule.runOnUiThread {
            val view = rule.activity.window.decorView
            bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        }
        val file = File(File("target/screenshots").apply { mkdirs() }, "start.png")
        file.outputStream().use { bitmap!!.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }
}
