/*
 * Builds the app's Settings store over a single private SharedPreferences file with a fixed name,
 * so every caller shares the same stored values.
 */
package de.tormetra.widrive.app.preferences

import android.content.Context
import com.russhwolf.settings.Settings
import com.russhwolf.settings.SharedPreferencesSettings

/** Provides the app's settings backed by Android SharedPreferences. */
object PreferencesFactory {
    fun createPreferences(context: Any?): Settings {
        // Anything that is not an Android Context, null included, throws IllegalArgumentException
        // instead of returning settings.
        val androidContext = context as? Context
            ?: throw IllegalArgumentException("Android context required")
        val sharedPreferences = androidContext.getSharedPreferences("widrive_prefs", Context.MODE_PRIVATE)

        return SharedPreferencesSettings(sharedPreferences)
    }
}
