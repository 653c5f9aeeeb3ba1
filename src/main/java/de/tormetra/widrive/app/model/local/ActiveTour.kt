/*
 * Records which tour is active, together with the instant it was created.
 */
package de.tormetra.widrive.app.model.local

import kotlin.time.Instant

data class ActiveTour(val tourId: String, val created: Instant)
