/*
 * Registers core singletons with Koin: a crypto manager, a key provider and a logger.
 */
package de.tormetra.kmp.core.data.di

import de.tormetra.kmp.core.data.DefaultKeyProvider
import de.tormetra.kmp.core.data.logging.KermitLogger
import de.tormetra.kmp.core.domain.crypto.CryptoManager
import de.tormetra.kmp.core.domain.logging.KmpCoreLogger
import de.tormetra.mobile.wicloud.client.v2.sign.KeyProvider
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

val coreDataModule: Module = module { 
    single<CryptoManager> { CryptoManager }

    // Created once on first request; bind also exposes this same instance as KeyProvider.
    single<DefaultKeyProvider> {
        DefaultKeyProvider(get())
    }.bind<KeyProvider>()

    single<KmpCoreLogger> { KermitLogger }
}
