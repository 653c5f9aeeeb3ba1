/*
 * A WorkManager coroutine worker runs the delivery-note sync use case against the app's shared
 * state flow. It reports success when the use case returns and asks for a retry when any exception
 * is thrown.
 */
package de.tormetra.widrive.app.worker

import android.content.Context
import android.util.Log

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import de.tormetra.widrive.app.App
import de.tormetra.widrive.app.interact.SyncDeliveryNotesUseCase
import de.tormetra.widrive.app.state.State

import kotlinx.coroutines.flow.MutableStateFlow

import org.koin.mp.KoinPlatform

class SyncWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        return try {
            Log.d("Sync", "Periodic sync started")
            // Dependencies come from the global Koin container because WorkManager builds this
            // worker with only a context and parameters.
            val syncDeliveryNotesUseCase: SyncDeliveryNotesUseCase = KoinPlatform.getKoin().get()
            val app: App = KoinPlatform.getKoin().get()
            // The cast expects app.state to be a MutableStateFlow; if it is not, the
            // ClassCastException is caught and the work is retried.
            syncDeliveryNotesUseCase.invoke(app.state as MutableStateFlow<State>)
            Result.success()
        } catch (e: Exception) {
            Result.retry()
        }
    }

}
