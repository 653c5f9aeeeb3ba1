/*
 * Schedules and cancels repeated SyncWorker runs through WorkManager. Both methods share the
 * unique work name "periodic_sync", so stopSync cancels exactly what schedulePeriodicSync
 * enqueued. Each run waits for a connected network.
 */
package de.tormetra.widrive.app.manager

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import de.tormetra.widrive.app.worker.SyncWorker
import java.util.concurrent.TimeUnit

class AndroidSyncManager(private val context: Context) : BackgroundSyncManager {

    override fun schedulePeriodicSync(intervalMinutes: Long) {
        // WorkManager raises intervals below its fifteen-minute minimum to that minimum.
        val workRequest = PeriodicWorkRequestBuilder<SyncWorker>(
            intervalMinutes, TimeUnit.MINUTES
        )
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .build()

        // KEEP leaves an already enqueued request in place, so a new interval only applies after
        // stopSync.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            "periodic_sync",
            ExistingPeriodicWorkPolicy.KEEP,
            workRequest
        )
    }

    override fun stopSync() {
        WorkManager.getInstance(context).cancelUniqueWork("periodic_sync")
    }
}
