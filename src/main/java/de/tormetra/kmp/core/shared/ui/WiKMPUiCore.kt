/*
 * Host entry point to the core. init starts Koin once, with a config module built from the host's
 * values plus the core's and the host's modules. licenseManager then resolves from that global
 * Koin instance, so it needs init to have run first.
 */
package de.tormetra.kmp.core.shared.ui

import de.tormetra.kmp.core.data.di.coreDataModule
import de.tormetra.kmp.core.domain.crypto.KeyConfig
import de.tormetra.kmp.core.license.data.di.licenseDataModule
import de.tormetra.kmp.core.license.domain.LicenseManager
import de.tormetra.kmp.core.registration.data.di.registrationDataModule
import de.tormetra.kmp.core.registration.presentation.di.registrationPresentationModule
import de.tormetra.mobile.wicloud.client.v2.api.WicloudClientV2
import org.koin.core.KoinApplication
import org.koin.core.context.startKoin
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.mp.KoinPlatform

object WiKMPUiCore {

    /**
     * Starts Koin with the core's modules and the host's [koinModules]. Nothing happens while Koin
     * runs, so the host may call it on every composition.
     */
    @Synchronized
    fun init(
        externalKeyConfig: ExternalKeyConfig,
        wiCloudUrl: String,
        externalKeyId: String,
        cachingModeConfig: CachingModeConfig,
        koinModules: List<Module>,
        appDeclaration: KoinApplication.() -> Unit,
    ) {
        // The check and startKoin run inside one synchronized call, so two threads can't both
        // start Koin; a later call with other arguments is ignored.
        if (KoinPlatform.getKoinOrNull() != null) return
        val configModule = module {
            // The app is registered at WiCloud under its key id.
            single(named("appName")) { externalKeyId }
            single { KeyConfig(externalKeyConfig.keyAlias, externalKeyConfig.keyDirectory) }
            // keyProvider = get() resolves the KeyProvider binding from the started modules; the
            // cookie name comes from the only CachingModeConfig subtype.
            single {
                WicloudClientV2(
                    baseUrl = wiCloudUrl,
                    keyProvider = get(),
                    persistentCookieName = when (cachingModeConfig) {
                        is CachingModeConfig.Persistent -> cachingModeConfig.cookieName
                    },
                )
            }
        }
        startKoin {
            // The host's declaration runs before the modules load, for example to supply the
            // Android context.
            appDeclaration()
            modules(
                listOf(configModule, coreDataModule, licenseDataModule, registrationDataModule, registrationPresentationModule) +
                    koinModules
            )
        }
    }

    val licenseManager: LicenseManager
        get() = KoinPlatform.getKoin().get()
}
