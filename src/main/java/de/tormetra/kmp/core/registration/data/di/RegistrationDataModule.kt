/*
 * Registers the data-layer singletons with Koin: a repository built on WicloudClientV2 and a
 * manager that receives it.
 */
package de.tormetra.kmp.core.registration.data.di

import de.tormetra.kmp.core.domain.crypto.KeyConfig
import de.tormetra.kmp.core.registration.data.RegistrationManagerImpl
import de.tormetra.kmp.core.registration.data.RegistrationRepositoryImpl
import de.tormetra.kmp.core.registration.domain.RegistrationManager
import de.tormetra.kmp.core.registration.domain.RegistrationRepository
import de.tormetra.mobile.wicloud.client.v2.api.WicloudClientV2
import org.koin.dsl.bind
import org.koin.dsl.module

val registrationDataModule = module {
    single { RegistrationRepositoryImpl(wicloudClientV2 = get<WicloudClientV2>()) } bind RegistrationRepository::class

    // Resolves the repository through its RegistrationRepository binding above, so the manager
    // shares that single instance; KeyConfig must come from another module.
    single { RegistrationManagerImpl(registrationRepository = get<RegistrationRepository>(), keyConfig = get<KeyConfig>()) } bind RegistrationManager::class
}
