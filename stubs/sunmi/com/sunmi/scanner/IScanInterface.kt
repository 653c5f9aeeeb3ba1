// Stand-in for com.sunmi.scanner.IScanInterface, the AIDL interface of the scanner service on
// Sunmi devices, which can't be had here. It holds only what SunmiScannerManager calls. Without
// the device's service, bindService fails and BarcodeScanner falls back to the zxing camera.
package com.sunmi.scanner

import android.os.Binder
import android.os.IBinder
import android.os.IInterface

interface IScanInterface : IInterface {
    fun scan()
    fun stop()

    abstract class Stub : Binder(), IScanInterface {
        init {
            attachInterface(this, DESCRIPTOR)
        }

        override fun asBinder(): IBinder = this

        companion object {
            const val DESCRIPTOR = "com.sunmi.scanner.IScanInterface"

            /** The interface behind [obj] when it lives in this process; null otherwise. */
            fun asInterface(obj: IBinder?): IScanInterface? =
                obj?.queryLocalInterface(DESCRIPTOR) as? IScanInterface
        }
    }
}
