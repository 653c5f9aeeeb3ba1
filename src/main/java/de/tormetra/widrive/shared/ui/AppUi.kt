/*
 * Builds the app's root composable. Creating the App runs in a launched effect while an init
 * screen shows, and WiKMPUiCore is set up with the platform and app Koin modules. Once the App
 * exists, it is published through LocalApp. Its state flow is mapped to an AppUiParam, which picks
 * the screen. A WiCloud registration screen gates all destinations until the device is marked as
 * registered in preferences.
 */
package de.tormetra.widrive.shared.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import de.tormetra.kmp.core.registration.presentation.register.RegistrationRoot
import de.tormetra.kmp.core.shared.ui.CachingModeConfig
import de.tormetra.kmp.core.shared.ui.ExternalKeyConfig
import de.tormetra.kmp.core.shared.ui.WiKMPUiCore
import de.tormetra.widrive.app.App
import de.tormetra.widrive.app.AppFactory
import de.tormetra.widrive.app.AppModule
import de.tormetra.widrive.app.di.appModule
import de.tormetra.widrive.app.di.platformModule
import de.tormetra.widrive.app.model.Destination
import de.tormetra.widrive.app.preferences.PreferencesRepository
import de.tormetra.widrive.shared.BuildKonfig
import de.tormetra.widrive.shared.design.AppTheme
import de.tormetra.widrive.shared.ui.car_stock.CarStockUi
import de.tormetra.widrive.shared.ui.init.InitUi
import de.tormetra.widrive.shared.ui.login.LoginUi
import de.tormetra.widrive.shared.ui.profile.ProfileUi
import de.tormetra.widrive.shared.ui.select_tour.SelectTourUi
import de.tormetra.widrive.shared.ui.select_transfer.SelectTransferUi
import de.tormetra.widrive.shared.ui.stop_completion.StopCompletionUI
import de.tormetra.widrive.shared.ui.stop_completion.stop_confirmation.StopConfirmationUI
import de.tormetra.widrive.shared.ui.tour_details.TourDetailsUi
import de.tormetra.widrive.shared.ui.transfer_details.TransferDetailsUi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.map
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlin.time.measureTimedValue
import org.koin.compose.koinInject
import org.koin.core.KoinApplication

/**
 * Reading this without a provider throws, and it is provided only inside AppContent once the App
 * exists, so InitUi and the registration screen's siblings outside that provider cannot read it.
 */
val LocalApp = compositionLocalOf<AppStable> { throw IllegalStateException() }

@Composable
fun AppUi(
    module: AppModule,
    keyConfig: ExternalKeyConfig,
    appDeclaration: KoinApplication.() -> Unit,
    onAppCreated: (App) -> Unit = {},
) {
    // Stays null until the init callback fires, and null makes AppContent show InitUi.
    val stable = remember { mutableStateOf<AppStable?>(null) }
    // The callback hands the App to onAppCreated first and then stores it, which triggers
    // recomposition into the real UI.
    InitializeApp(module) {
        onAppCreated(it)
        stable.value = AppStable(it)
    }
    // Called directly in the composable body, so it runs on each recomposition of AppUi, before
    // the PreferencesRepository lookup below.
    initializeWiKMPCore(keyConfig, appDeclaration)
    val preferencesRepository = koinInject<PreferencesRepository>()
    AppTheme {
        AppContent(stable.value, preferencesRepository)
    }
}

@Composable
private fun InitializeApp(
    module: AppModule,
    onAppCreated: (App) -> Unit,
) {
    // Keyed on Unit, so creation starts once when this enters composition and is not restarted by
    // recomposition.
    LaunchedEffect(Unit) {
        val duration = measureTimedValue {
            AppFactory(module).create()
        }
        // Keep the init screen visible for at least this long.
        val minInitUiDuration = 1.5.seconds
        // For example, creation taking 0.4s waits another 1.1s, while creation taking 2s gives a
        // negative remainder that is clamped to zero, so there is no wait.
        delay(maxOf(Duration.ZERO, minInitUiDuration - duration.duration))
        // The timed value is the App returned by create().
        onAppCreated(duration.value)
    }
}

private fun initializeWiKMPCore(keyConfig: ExternalKeyConfig, appDeclaration: KoinApplication.() -> Unit) {
    WiKMPUiCore.init(
        externalKeyConfig = keyConfig,
        wiCloudUrl = BuildKonfig.WICLOUD_URL,
        externalKeyId = "wibill_delivery_app",
        cachingModeConfig = CachingModeConfig.Persistent(cookieName = "widrive-cache"),
        koinModules = listOf(platformModule, appModule),
        appDeclaration = appDeclaration
    )
}

@Composable
private fun AppContent(
    stable: AppStable?,
    preferencesRepository: PreferencesRepository,
) {
    if (stable == null) {
        InitUi()
    } else {
        CompositionLocalProvider(
            LocalApp provides stable,
        ) {
            // This resolves to the private overload taking AppUiParam?, not a recursive call to
            // the public AppUi.
            AppUi(
                remember(stable) { stable.state
                    .map { AppUiParamMapper.mapAppUiParam(it) } }
                    .collectAsState(null)
                    .value,
                preferencesRepository,
            )
        }
    }
}

@Composable
private fun AppUi(
    param: AppUiParam?,
    preferencesRepository: PreferencesRepository,
) {
    // Preferences are read only on first composition, and after that only the registration
    // callback below changes this flag.
    var isRegistrationScreen by remember { mutableStateOf(!preferencesRepository.isDeviceRegisteredAtWiCloud()) }
    // Registration screen of the WiCloud module.
    AnimatedVisibility(visible = isRegistrationScreen) {
        // Success persists the registered flag, and the trailing lambda hides this screen, which
        // reveals the destination UI.
        RegistrationRoot(
            onRegisterSuccess = { preferencesRepository.setDeviceRegisteredAtWiCloud(true) },
        ) {
            isRegistrationScreen = false
        }
    }
    // Here starts our real UI.
    AnimatedVisibility(visible = !isRegistrationScreen) {
        // While the param or its destination is null, this branch renders nothing.
        param?.let {
            it.destination?.let {
                // A change of destination crossfades from the old screen to the new one, and the
                // id-carrying destinations pass their ids to the screen they open.
                Crossfade(targetState = it) { destination ->
                    when (destination) {
                        Destination.Login -> LoginUi()
                        Destination.Tours -> SelectTourUi()
                        Destination.Profile -> ProfileUi()
                        is Destination.Tour -> TourDetailsUi(destination.tourId)
                        is Destination.CarStock -> CarStockUi(destination.tourId)
                        is Destination.TourstopCompletion -> StopCompletionUI(destination.tourId, destination.stopId)
                        is Destination.TourstopConfirmation -> StopConfirmationUI(destination.tourId, destination.stopId)
                        is Destination.Transfers -> SelectTransferUi(tourStopId = destination.stopId)
                        is Destination.Transfer -> TransferDetailsUi(destination.transferId)
                    }
                }
            }
        }
    }
}
