/*
 * Gives callers one way to scan a barcode. It uses the Sunmi hardware scanner service when that is
 * connected and otherwise falls back to a camera scan through an activity result launcher.
 * initialize must run before openScanner, because openScanner reads the lateinit manager. Both
 * paths deliver to the single pending callback and clear it after one delivery, so a new
 * openScanner call replaces an earlier callback that has not fired yet.
 */
package de.tormetra.widrive.app.scanner

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.LifecycleOwner
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions

class BarcodeScanner {
    private lateinit var sunmiScannerManager: SunmiScannerManager
    private var barcodeLauncher: ActivityResultLauncher<ScanOptions>? = null
    private var currentCallback: ((String?) -> Unit)? = null
    private var currentActivity: Activity? = null

    private var isObserverRegistered = false

    fun initialize(activity: Activity) {
        currentActivity = activity

        sunmiScannerManager = SunmiScannerManager()

        sunmiScannerManager.bindScannerService(activity, object : SunmiScannerManager.ConnectionCallback {
            override fun onConnected() {
                // Observer sofort registrieren, sobald Service verbunden ist!
                sunmiScannerManager.code.observe(currentActivity as LifecycleOwner) { result ->
                    currentCallback?.invoke(result)
                    // Clearing means one scan answers one openScanner call, and later hardware
                    // scans with no pending callback are dropped.
                    currentCallback = null
                }
                isObserverRegistered = true
            }

            override fun onDisconnected() {
            }
        })



        // Binding completes asynchronously, so the service is usually not connected yet at this
        // point and the camera launcher is registered as well. AndroidX requires
        // registerForActivityResult to be called before the activity reaches STARTED.
        if (!sunmiScannerManager.isConnected() && activity is ComponentActivity) {
            barcodeLauncher = activity.registerForActivityResult(ScanContract()) { result ->
                currentCallback?.invoke(result.contents)
                currentCallback = null
            }
        }
    }

    fun openScanner(onResult: (String?) -> Unit) {
        currentCallback = onResult

        // The connection is checked on each call, so once the service connects, scans go to the
        // hardware scanner. With neither path available, the callback receives null at once.
        if (sunmiScannerManager.isConnected()) {
            sunmiScannerManager.startScan()
        } else if (barcodeLauncher != null) {
            val options = ScanOptions()
            options.setDesiredBarcodeFormats(ScanOptions.ALL_CODE_TYPES)
            options.setPrompt("Barcode scannen")
            options.setCameraId(0)
            options.setBeepEnabled(true)
            options.setBarcodeImageEnabled(true)
            options.setOrientationLocked(false)
            barcodeLauncher?.launch(options)
        } else {
            onResult(null)
        }
    }
}
