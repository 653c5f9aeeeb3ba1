/*
 * Sends the core's log messages to Kermit under one fixed tag: info goes to the info level, and
 * errors go to the error level together with their throwable.
 */
package de.tormetra.kmp.core.data.logging

import co.touchlab.kermit.Logger
import de.tormetra.kmp.core.domain.logging.KmpCoreLogger

object KermitLogger : KmpCoreLogger {
    private const val TAG = "WiKMPCore"

    override fun info(message: String) {
        Logger.i(message, tag = TAG)
    }

    override fun error(message: String, throwable: Throwable?) {
        Logger.e(message, throwable, TAG)
    }
}
