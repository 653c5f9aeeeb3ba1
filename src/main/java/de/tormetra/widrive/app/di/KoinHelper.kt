/*
 * Exposes the Koin-managed LocationRepo through a plain method; inject() resolves it lazily on
 * first use.
 */
package de.tormetra.widrive.app.di

import de.tormetra.widrive.app.repo.LocationRepo
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

//dependency injection
class KoinHelper : KoinComponent {
    private val locationRepo: LocationRepo by inject()
    fun locationRepo(): LocationRepo = locationRepo
}
