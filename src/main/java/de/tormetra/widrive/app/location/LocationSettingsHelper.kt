package de.tormetra.widrive.app.location

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity

/**
 * Makes sure a location provider is switched on; if none is, the system's location settings are
 * opened and the caller continues once the user has switched one on.
 */
class LocationSettingsHelper(private val activity: AppCompatActivity) {

    private lateinit var locationSettingsLauncher: ActivityResultLauncher<Intent>
    private var onLocationEnabled: (() -> Unit)? = null

    /**
     * Registers the settings launcher; like every registerForActivityResult it must run before the
     * activity reaches STARTED.
     */
    fun setupLocationSettingsLauncher() {
        locationSettingsLauncher = activity.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // The settings screen returns no result, so the providers are checked again.
            val onEnabled = onLocationEnabled
            onLocationEnabled = null
            if (isLocationEnabled()) {
                onEnabled?.invoke()
            }
        }
    }

    fun checkLocationSettingsAndRequest(onEnabled: () -> Unit) {
        if (isLocationEnabled()) {
            onEnabled()
        } else {
            onLocationEnabled = onEnabled
            locationSettingsLauncher.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }
    }

    private fun isLocationEnabled(): Boolean {
        val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
            locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }
}
