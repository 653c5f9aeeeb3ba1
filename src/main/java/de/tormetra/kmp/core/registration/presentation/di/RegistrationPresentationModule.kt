/*
 * Provides RegistrationViewModel to Koin as a factory, so each lookup builds a new view model
 * wired to the singleton RegistrationManager, a LicenceValidator and the String qualified as
 * appName.
 */
package de.tormetra.kmp.core.registration.presentation.di

import de.tormetra.kmp.core.domain.licence.LicenceValidator
import de.tormetra.kmp.core.registration.domain.RegistrationManager
import de.tormetra.kmp.core.registration.presentation.register.RegistrationViewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

val registrationPresentationModule = module {

    factory { RegistrationViewModel(appName = get<String>(qualifier = named("appName")), registrationManager = get<RegistrationManager>(), licenceValidator = get<LicenceValidator>()) }

}
