/*
 * Registers the app's shared objects with Koin: a LicenseRepo, a Remote built from it, and
 * location, delivery-note and product repositories, each made once on first request.
 */
package de.tormetra.widrive.app.di

import de.tormetra.widrive.app.repo.DeliverynoteRepo
import de.tormetra.widrive.app.repo.DeliverynoteRepoImpl
import de.tormetra.widrive.app.repo.LicenseRepo
import de.tormetra.widrive.app.repo.LicenseRepoImpl
import de.tormetra.widrive.app.repo.LocationRepo
import de.tormetra.widrive.app.repo.LocationRepoImpl
import de.tormetra.widrive.app.repo.ProductRepo
import de.tormetra.widrive.app.repo.ProductRepoImpl
import de.tormetra.widrive.app.repo.remote.Remote
import org.koin.dsl.module

val appModule = module {
    single<LicenseRepo> { LicenseRepoImpl() }
    // The explicit type argument resolves the LicenseRepo binding above; the other repositories
    // leave get() to infer their constructor's parameter type.
    single<Remote> { Remote(get<LicenseRepo>()) }
    single<LocationRepo> { LocationRepoImpl(get()) }
    single<DeliverynoteRepo> { DeliverynoteRepoImpl(get()) }
    single <ProductRepo> { ProductRepoImpl(get())}
}
