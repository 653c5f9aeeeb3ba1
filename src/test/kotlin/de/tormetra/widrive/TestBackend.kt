package de.tormetra.widrive

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import de.tormetra.kmp.core.license.domain.model.License
import de.tormetra.kmp.core.shared.ui.CachingModeConfig
import de.tormetra.kmp.core.shared.ui.ExternalKeyConfig
import de.tormetra.kmp.core.shared.ui.WiKMPUiCore
import de.tormetra.widrive.app.App
import de.tormetra.widrive.app.AppFactory
import de.tormetra.widrive.app.android.AndroidAppModule
import de.tormetra.widrive.app.di.appModule
import de.tormetra.widrive.app.di.platformModule
import de.tormetra.widrive.app.preferences.PreferencesRepository
import de.tormetra.widrive.app.repo.LicenseRepo
import de.tormetra.widrive.app.repo.database
import de.tormetra.widrive.db.WiDriveDb
import de.tormetra.widrive.shared.BuildKonfig
import de.tormetra.widrive.stubs.deliveryserver.DeliveryServer
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.mp.KoinPlatform
import org.robolectric.Robolectric

/**
 * Tests only: gets the app behind the licence check. It starts the delivery-server stand-in in-process and Koin
 * as the app does (WiKMPUiCore.init, which the app's own later call leaves as it is), with a [LicenseRepo] that
 * reports the base module licensed and points at the stand-in, and marks the device registered.
 */
class TestBackend(private val licensed: Boolean = true) : ExternalResource() {
    lateinit var server: DeliveryServer
    val context: Application get() = ApplicationProvider.getApplicationContext()

    override fun before() {
        server = DeliveryServer().start(0)
        TestLicenseRepo.url = server.url
        TestLicenseRepo.auth = server.authValue
        TestLicenseRepo.licensed = licensed
        val testLicence = module { single<LicenseRepo> { TestLicenseRepo } }
        WiKMPUiCore.init(
            externalKeyConfig = ExternalKeyConfig("test-device-key", context.filesDir),
            wiCloudUrl = BuildKonfig.WICLOUD_URL,
            externalKeyId = "wibill_delivery_app",
            cachingModeConfig = CachingModeConfig.Persistent(cookieName = "widrive-cache"),
            koinModules = listOf(platformModule, appModule, testLicence),
            appDeclaration = { androidContext(context) },
        )
        KoinPlatform.getKoin().get<PreferencesRepository>().setDeviceRegisteredAtWiCloud(true)
    }

    override fun after() {
        stopKoin()
        server.stop()
    }

    /** The app's database file, opened as AndroidAppModule opens it. */
    fun openDatabase(): WiDriveDb = database(AndroidSqliteDriver(WiDriveDb.Schema, context, "widrive.db"))

    /** The app as the program builds it, on the Android module of an activity that has just been created. */
    fun createApp(
        activity: AppCompatActivity = Robolectric.buildActivity(AppCompatActivity::class.java).create().get(),
    ): App {
        return runBlocking { AppFactory(AndroidAppModule(activity)).create() }
    }
}

/** One instance for all tests: objects of the app that keep the repo they first got (AuthenticateDriver) see the running test's stand-in. */
private object TestLicenseRepo : LicenseRepo {
    var url = ""
    var auth = ""
    var licensed = true
    override fun refreshLicense() {}
    override suspend fun getServiceUrl() = url
    override suspend fun getServiceAuth() = auth
    override suspend fun isBaseModuleActive() = licensed
    override suspend fun getWicloudDeviceID() = "test-device"
    override suspend fun getLicense(): License? = null
}
