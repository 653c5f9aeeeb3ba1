/*
 * Loads packing units by passing the call straight to the remote client and returning its list
 * unchanged.
 */
package de.tormetra.widrive.app.repo

import de.tormetra.widrive.app.model.PackingUnit
import de.tormetra.widrive.app.repo.remote.Remote

class ProductRepoImpl(val remote: Remote): ProductRepo {

    override suspend fun getAllPackingUnits(): List<PackingUnit> {
        return remote.getAllProductsWithPackingUnits()
    }
}
