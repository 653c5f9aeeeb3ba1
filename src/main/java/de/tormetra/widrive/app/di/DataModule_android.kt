/*
 * Supplies the Android-specific Koin bindings: a Settings store built from the app context, a
 * PreferencesRepository and SentryLoggerImpl filled from the container, and AndroidSyncManager as
 * the BackgroundSyncManager.
 */
package de.tormetra.widrive.app.di

import android.content.Context
import com.russhwolf.settings.Settings
import de.tormetra.widrive.app.manager.AndroidSyncManager
import de.tormetra.widrive.app.manager.BackgroundSyncManager
import de.tormetra.widrive.app.preferences.PreferencesFactory
import de.tormetra.widrive.app.preferences.PreferencesRepository
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import unnamed.SentryLogger
import unnamed.SentryLoggerImpl

val platformModule = module {
    single<Settings> { PreferencesFactory.createPreferences(androidContext()) }
    single<PreferencesRepository>{PreferencesRepository(get())}
    single<SentryLogger> {SentryLoggerImpl(get())}
    // get<Context>() needs a Context in Koin, which androidContext() registration at startup
    // provides.
    single<BackgroundSyncManager> { AndroidSyncManager (get<Context>())}
}
