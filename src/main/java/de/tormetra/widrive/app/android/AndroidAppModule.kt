/*
 * Android implementation of AppModule bound to one activity. Construction opens the SQLDelight
 * driver, builds the NFC tag flow and the localization provider, and registers the
 * location-settings launcher. The other methods call out through the activity: they start map
 * navigation, finish the activity, and start or stop LocationTrackingService as a foreground
 * service. Starting the service first checks the location settings and then the permissions, and
 * does nothing if either is missing.
 */
package de.tormetra.widrive.app.android

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import de.tormetra.widrive.app.AppModule
import de.tormetra.widrive.app.localization.Localization
import de.tormetra.widrive.app.location.LocationSettingsHelper
import de.tormetra.widrive.app.location.LocationTrackingService
import de.tormetra.widrive.app.model.Language
import de.tormetra.widrive.app.model.LatLng
import de.tormetra.widrive.db.WiDriveDb
import kotlinx.coroutines.flow.Flow

class AndroidAppModule(
    private val activity: AppCompatActivity
) : AppModule {
    /**
     * Created eagerly with the application context rather than the activity, so the database
     * handle is not tied to this activity instance.
     */
    override val sqlDriver: AndroidSqliteDriver =
        AndroidSqliteDriver(WiDriveDb.Schema, activity.applicationContext, "widrive.db")

    private val locationSettingsHelper = LocationSettingsHelper(activity)
    /**
     * Cold flow: NFC reader mode is on only while something collects it.
     */
    override val nfcTags: Flow<String> = activity.nfcMessageFlow()
    override val localization: (Language) -> Localization = AndroidLocalizationProvider(activity)

    init {
        // Setup location settings launcher early in lifecycle
        locationSettingsHelper.setupLocationSettingsLauncher()
    }

    override fun navigateToLatLng(latLng: LatLng) {
        // Builds a Maps navigation URI from the raw coordinates, for example lat 52.5 and lng 13.4
        // give q=52.5,13.4.
        val gmmIntentUri = Uri.parse("google.navigation:q=${latLng.lat},${latLng.lng}&mode=d")
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)

        // Restricting the intent to the Google Maps package keeps other apps that handle the URI
        // from receiving it.
        mapIntent.setPackage("com.google.android.apps.maps")

        activity.startActivity(mapIntent)
    }

    override fun exitApp() {
        activity.finish()
    }

    /**
     * The permission check runs inside the callback given to the settings helper. If permissions
     * are missing, the service silently does not start and no permission dialog is shown here.
     */
    override fun startLocationService(tourId: String) {
        // Check if location settings are enabled (GPS hardware)
        locationSettingsHelper.checkLocationSettingsAndRequest {
            // Check permissions
            if (hasAllPermissions()) {
                // All permissions granted, start service
                val intent = Intent(activity, LocationTrackingService::class.java).apply {
                    // The tour id reaches the service only through this extra key.
                    putExtra("TOUR_ID", tourId)
                }
                // Required for background-capable starts on newer API levels; the started service
                // must then promote itself with startForeground.
                ContextCompat.startForegroundService(activity, intent)
            }
        }
    }

    /**
     * Matches by component alone, so no tour id is needed to stop the service.
     */
    override fun stopLocationService() {
        val intent = Intent(activity, LocationTrackingService::class.java)
        activity.stopService(intent)
    }

    /**
     * Each call builds a new helper whose launchers are not registered, so callers here may use
     * only its has* checks.
     */
    fun getPermissionHelper(): PermissionHelper {
        return PermissionHelper(activity)
    }

    fun hasAllPermissions(): Boolean {
        val permissionHelper = getPermissionHelper()
        return permissionHelper.hasAllLocationServicePermissions()
    }
}
