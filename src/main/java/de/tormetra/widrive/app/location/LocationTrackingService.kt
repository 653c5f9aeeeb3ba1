/*
 * Runs as a foreground location service. onCreate fetches the LocationManager and creates the
 * notification channel, and onStartCommand needs both: it reads the tour id from the intent, posts
 * the ongoing notification and registers the listener. Each fix the listener receives is sent to
 * the location repository on an IO coroutine. onDestroy removes the listener and cancels the
 * scope, so sends still running are cancelled.
 */
package de.tormetra.widrive.app.location

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.location.LocationListener
import android.location.LocationManager
import android.os.IBinder
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.ServiceCompat
import de.tormetra.widrive.app.di.KoinHelper
import de.tormetra.widrive.app.model.local.LocationData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Foreground service that sends the device's location for the tour given as "TOUR_ID" extra to
 * the server while the tour runs.
 */
class LocationTrackingService : Service() {

    /**
     * SupervisorJob keeps one failed send from cancelling the scope and with it every later send.
     */
    private val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private lateinit var locationManager: LocationManager
    /**
     * Null before onStartCommand runs, or when the intent has no TOUR_ID extra; fixes that arrive
     * then are dropped.
     */
    private var tourId: String? = null

    private val locationListener = LocationListener { location ->
        val id = tourId ?: return@LocationListener
        // Called on the main looper; only the needed values are taken into LocationData before the
        // send moves to the IO dispatcher.
        val data = LocationData(location.latitude, location.longitude, location.accuracy, location.time)
        serviceScope.launch {
            // A new KoinHelper is created for each fix to reach the repository.
            KoinHelper().locationRepo().sendLocation(data, id)
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val channel = NotificationChannel(CHANNEL_ID, "Standortverfolgung", NotificationManager.IMPORTANCE_LOW)
        NotificationManagerCompat.from(this).createNotificationChannel(channel)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        tourId = intent?.getStringExtra("TOUR_ID")
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle("WiDrive")
            .setContentText("Standort wird für die Tour übertragen")
            .setSmallIcon(android.R.drawable.ic_menu_mylocation)
            .setOngoing(true)
            .build()
        // Makes the service a foreground service of location type before any updates are
        // requested.
        ServiceCompat.startForeground(this, NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION)
        requestLocationUpdates()
        // If the system kills the service, it is restarted with the last intent, so the tour id is
        // read again and updates are registered again.
        return START_REDELIVER_INTENT
    }

    /** AndroidAppModule starts this service only when the location permissions are granted. */
    @SuppressLint("MissingPermission")
    private fun requestLocationUpdates() {
        // GPS is used when it is enabled, otherwise the network provider.
        val provider = if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            LocationManager.GPS_PROVIDER
        } else {
            LocationManager.NETWORK_PROVIDER
        }
        // A listener is registered once; a repeated start replaces its registration.
        locationManager.requestLocationUpdates(provider, UPDATE_INTERVAL_MS, 0f, locationListener, Looper.getMainLooper())
    }

    override fun onDestroy() {
        locationManager.removeUpdates(locationListener)
        serviceScope.cancel()
        super.onDestroy()
    }

    companion object {
        private const val CHANNEL_ID = "location_tracking"
        private const val NOTIFICATION_ID = 1
        /**
         * Updates come at most every 30 s; the minimum distance of 0 m means that time alone
         * limits them.
         */
        private const val UPDATE_INTERVAL_MS = 30_000L
    }
}
