/*
 * Supplies the current instant from the system clock on each call.
 */
package de.tormetra.widrive.app

import kotlin.time.Clock
import kotlin.time.Instant

internal class ClockNowRef : () -> Instant {
    override fun invoke(): Instant {
        return Clock.System.now()
    }
}
