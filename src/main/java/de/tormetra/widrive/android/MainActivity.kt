package de.tormetra.widrive.android

import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import de.tormetra.kmp.core.shared.ui.ExternalKeyConfig
import de.tormetra.widrive.app.App
import de.tormetra.widrive.app.android.AndroidAppModule
import de.tormetra.widrive.app.android.PermissionHelper
import de.tormetra.widrive.app.scanner.BarcodeScannerProvider
import de.tormetra.widrive.shared.ui.AppUi
import kotlinx.coroutines.launch
import org.koin.android.ext.koin.androidContext

/**
 * The app's start: builds the Android module and the scanner (both register result launchers, so
 * before STARTED), asks for the permissions and shows the app.
 */
class MainActivity : AppCompatActivity() {
    private var app: App? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val module = AndroidAppModule(this)
        PermissionHelper(this).checkAndRequestAllPermissions()
        BarcodeScannerProvider.scanner.initialize(this)
        val keyConfig = ExternalKeyConfig(keyAlias = "widrive-device-key", keyDirectory = filesDir)
        // The device's back key goes back in the app's history; the screens' own back handlers,
        // added later, take precedence. Before the app exists it finishes the activity.
        onBackPressedDispatcher.addCallback(this) {
            app?.let { lifecycleScope.launch { it.navigateBack() } } ?: finish()
        }
        setContent {
            AppUi(module, keyConfig, appDeclaration = { androidContext(this@MainActivity.applicationContext) }, onAppCreated = { app = it })
        }
    }
}
