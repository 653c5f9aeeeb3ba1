package de.tormetra.widrive

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.work.testing.WorkManagerTestInitHelper
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf

/**
 * The device the tests run on: like most phones, it has no Sunmi scanner service (Robolectric would otherwise
 * "connect" every bindService with a null binder); WorkManager is set up as androidx.startup would at the process
 * start (Robolectric runs no content provider then). Order it before the rule that launches the activity.
 */
class TestDevice : ExternalResource() {
    override fun before() {
        shadowOf(ApplicationProvider.getApplicationContext<Application>())
            .declareActionUnbindable("com.sunmi.scanner.IScanInterface")
        WorkManagerTestInitHelper.initializeTestWorkManager(ApplicationProvider.getApplicationContext())
    }
}
