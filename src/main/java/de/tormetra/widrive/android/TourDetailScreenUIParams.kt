/*
 * Holds the Tour shown on the tour detail screen; internal keeps tour visible only inside this
 * module.
 */
package de.tormetra.widrive.android

import de.tormetra.widrive.common.Tour

data class TourDetailScreenUIParams (
    internal val tour: Tour
)
