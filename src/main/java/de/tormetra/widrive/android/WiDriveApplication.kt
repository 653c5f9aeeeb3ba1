/*
 * Calls SentryConfig.initSentry when Android creates the application object, right after the
 * framework's own onCreate setup.
 */
package de.tormetra.widrive.android

import android.app.Application

import de.tormetra.widrive.app.SentryConfig

class WiDriveApplication : Application() {
    override fun onCreate() {
        super.onCreate()

        SentryConfig.initSentry()
    }
}
