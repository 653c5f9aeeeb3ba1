/*
 * Registers the license layer's singletons with Koin; each implementation gets its constructor
 * arguments through get(), resolved by type from this or other loaded modules, and most are also
 * exposed under their domain interface.
 */
package de.tormetra.kmp.core.license.data.di

import de.tormetra.kmp.core.domain.licence.LicenceValidator
import de.tormetra.kmp.core.license.data.LicenseManagerImpl
import de.tormetra.kmp.core.license.data.LicenseRepositoryImpl
import de.tormetra.kmp.core.license.data.scheduler.LicenseSyncScheduler
import de.tormetra.kmp.core.license.domain.DefaultLicenceValidatorImpl
import de.tormetra.kmp.core.license.domain.LicenseManager
import de.tormetra.kmp.core.license.domain.LicenseRepository
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

val licenseDataModule: Module = module { 
    single<LicenseManagerImpl> {
        LicenseManagerImpl(get(), get())
    }.bind<LicenseManager>()

    single<LicenseRepositoryImpl> {
        LicenseRepositoryImpl(get())
    }.bind<LicenseRepository>()

    // Registered only under its own class, so it must be requested as LicenseSyncScheduler.
    single<LicenseSyncScheduler> {
        LicenseSyncScheduler(get(), get())
    }

    single<DefaultLicenceValidatorImpl> {
        DefaultLicenceValidatorImpl(get())
    }.bind<LicenceValidator>()

}
