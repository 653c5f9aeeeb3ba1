/*
 * Contract for starting and stopping repeated background sync, with the interval given in minutes.
 */
package de.tormetra.widrive.app.manager

interface BackgroundSyncManager {
    fun schedulePeriodicSync(intervalMinutes: Long)
    fun stopSync()
}
