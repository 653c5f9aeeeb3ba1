/*
 * Declares a single suspending call that loads all packing units.
 */
package de.tormetra.widrive.app.repo

import de.tormetra.widrive.app.model.PackingUnit

interface ProductRepo {
    suspend fun getAllPackingUnits(): List<PackingUnit>
}
