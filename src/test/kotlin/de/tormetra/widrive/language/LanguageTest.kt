package de.tormetra.widrive.language

import androidx.test.ext.junit.runners.AndroidJUnit4
import de.tormetra.widrive.TestBackend
import de.tormetra.widrive.TestDevice
import de.tormetra.widrive.app.model.Language
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/**
 * SelectLanguageUi has no Destination, menu or route in the program, so only its App method can be
 * reached: App.selectLanguage puts the AndroidLocalizationProvider's localization for the language into the state
 * (what SelectLanguageUi marks as current), and that localization reads the app's Android strings.
 */
@RunWith(AndroidJUnit4::class)
class LanguageTest {
    @get:Rule(order = 0) val device = TestDevice()
    @get:Rule(order = 1) val backend = TestBackend()

    @Test fun selectLanguageSetsTheLocalizationOfThatLanguage() = runBlocking {
        val app = backend.createApp()
        assertEquals(Language.SystemDefault, app.state.value.localization.language)
        app.selectLanguage(Language.German)
        val german = app.state.value.localization
        assertEquals(Language.German, german.language)
        assertEquals("WiDrive", german["app_name"])
        app.selectLanguage(Language.English)
        assertEquals(Language.English, app.state.value.localization.language)
        app.selectLanguage(Language.German)
        assertSame(german, app.state.value.localization) // one localization per language
    }
}
