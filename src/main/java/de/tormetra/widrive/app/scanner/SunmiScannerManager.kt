/*
 * Connects to the Sunmi scanner service through a bound IScanInterface and receives scan results
 * as broadcasts. Each decoded string is published through the code LiveData. bindScannerService
 * starts and binds the service and registers the receiver. The ServiceConnection then sets
 * scanInterface and reports to the ConnectionCallback. startScan and stopScan act only while
 * scanInterface is set, and unbindScannerService undoes both the binding and the receiver
 * registration.
 */
package de.tormetra.widrive.app.scanner

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.os.Build
import android.os.IBinder
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.sunmi.scanner.IScanInterface
import kotlin.concurrent.thread

class SunmiScannerManager {

    private var scanInterface: IScanInterface? = null
    private var connectionCallback: ConnectionCallback? = null

    /**
     * Scan results arrive here from the broadcast receiver, not from startScan. postValue lets
     * them be published from any thread, and several quick posts can collapse into the last value
     * before observers run.
     */
    val code = MutableLiveData<String>()

    companion object {
        private const val TAG = "ScannerManager"

        private const val ACTION_DATA_CODE_RECEIVED = "com.sunmi.scanner.ACTION_DATA_CODE_RECEIVED"
    }

    private val scanReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (ACTION_DATA_CODE_RECEIVED == intent?.action) {
                // The extra may be missing, in which case null is posted.
                val result = intent.getStringExtra("data")
                Log.i(TAG, "Barcode gescannt: $result")

                code.postValue(result)
            }
        }
    }

    private val scannerConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            scanInterface = IScanInterface.Stub.asInterface(service)
            Log.i(TAG, "Scanner Service Connected!")
            // The framework calls this on the main thread once binding completes, and this is the
            // point where BarcodeScanner registers its observer.
            connectionCallback?.onConnected()
        }

        override fun onServiceDisconnected(name: ComponentName) {
            Log.e(TAG, "Scanner Service Disconnected!")
            scanInterface = null
            connectionCallback?.onDisconnected()
        }
    }

    fun bindScannerService(context: Context, callback: ConnectionCallback) {
        connectionCallback = callback

        // A second bind is skipped while already connected, but the receiver below is registered
        // on every call.
        if (scanInterface == null) {
            val intent = Intent().apply {
                setPackage("com.sunmi.scanner")
                action = "com.sunmi.scanner.IScanInterface"
            }
            context.startService(intent)
            context.bindService(intent, scannerConnection, Context.BIND_AUTO_CREATE)
        }

        val filter = IntentFilter(ACTION_DATA_CODE_RECEIVED)
        // From Android 13 on, a receiver for broadcasts sent by another app must declare its
        // export flag. RECEIVER_EXPORTED lets the scanner app's broadcasts reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(scanReceiver, filter, Context.RECEIVER_EXPORTED)
        } else {
            context.registerReceiver(scanReceiver, filter)
        }
    }

    fun unbindScannerService(context: Context) {
        if (scanInterface != null) {
            context.unbindService(scannerConnection)
            scanInterface = null
        }
        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered,
        // so a repeated call only logs a warning.
        try {
            context.unregisterReceiver(scanReceiver)
        } catch (e: IllegalArgumentException) {
            Log.w(TAG, "Receiver schon abgemeldet")
        }
    }

    fun startScan() {
        scanInterface?.let {
            // The binder call runs on a new thread so the caller does not block. Any failure is
            // logged and not reported back.
            thread {
                try {
                    it.scan()
                } catch (e: Exception) {
                    Log.e(TAG, "Scan failed", e)
                }
            }
        }
    }

    fun stopScan() {
        scanInterface?.let {
            thread {
                try {
                    it.stop()
                } catch (e: Exception) {
                    Log.e(TAG, "Stop scan failed", e)
                }
            }
        }
    }

    /**
     * True only between onServiceConnected and a disconnect or unbind.
     */
    fun isConnected(): Boolean = scanInterface != null

    interface ConnectionCallback {
        fun onConnected()
        fun onDisconnected()
    }
}
