package de.tormetra.widrive.android

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import de.tormetra.kmp.core.shared.ui.ExternalKeyConfig
import de.tormetra.widrive.app.android.AndroidAppModule
import de.tormetra.widrive.app.android.PermissionHelper
import de.tormetra.widrive.app.scanner.BarcodeScannerProvider
import de.tormetra.widrive.shared.ui.AppUi
import org.koin.android.ext.koin.androidContext

/**
 * The app's start: builds the Android module and the scanner (both register result launchers, so
 * before STARTED), asks for the permissions and shows the app.
 */
class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val module = AndroidAppModule(this)
        PermissionHelper(this).checkAndRequestAllPermissions()
        BarcodeScannerProvider.scanner.initialize(this)
        val keyConfig = ExternalKeyConfig(keyAlias = "widrive-device-key", keyDirectory = filesDir)
        setContent {
            AppUi(module, keyConfig, appDeclaration = { androidContext(this@MainActivity.applicationContext) })
        }
    }
}
