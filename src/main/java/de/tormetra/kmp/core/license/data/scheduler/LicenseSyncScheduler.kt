/*
 * Runs licence fetches on an IO scope whose SupervisorJob keeps one failed fetch from cancelling
 * later ones.
 */
package de.tormetra.kmp.core.license.data.scheduler

import de.tormetra.kmp.core.domain.logging.KmpCoreLogger
import de.tormetra.kmp.core.license.domain.LicenseRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Fetches the licence in the background; a sync asked for while one runs is not started twice.
 */
class LicenseSyncScheduler(
    private val licenseRepository: LicenseRepository,
    private val logger: KmpCoreLogger,
) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var job: Job? = null

    @Synchronized
    fun scheduleSync() {
        // The check and the launch happen under one lock: a request made while the previous job is
        // active is dropped, not queued.
        if (job?.isActive == true) return
        job = scope.launch {
            try {
                licenseRepository.fetchLicense()
            } catch (e: Exception) {
                logger.error("Licence sync failed", e)
            }
        }
    }
}
