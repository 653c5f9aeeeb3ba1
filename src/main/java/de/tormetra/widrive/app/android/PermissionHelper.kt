/*
 * Requests the runtime permissions that location tracking needs as a chain of separate system
 * dialogs: notifications (API 33+), then fine or coarse location, then background location (API
 * 29+), then camera. Each request step launches one dialog and returns. Result callbacks carry the
 * chain on: the notification result leads to the location or background request, and the location
 * result leads to the background request. All requests go through lateinit launchers set by
 * setupPermissionLaunchers, and calling a request method first throws
 * UninitializedPropertyAccessException. The has* checks need no setup, and they treat a permission
 * that does not exist on the running API level as granted.
 */
package de.tormetra.widrive.app.android

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

class PermissionHelper(private val activity: ComponentActivity) {

    /**
     * The four launchers below are written only by setupPermissionLaunchers.
     */
    private lateinit var locationLauncher: ActivityResultLauncher<Array<String>>
    private lateinit var backgroundLauncher: ActivityResultLauncher<String>
    private lateinit var notificationLauncher: ActivityResultLauncher<String>
    private lateinit var cameraLauncher: ActivityResultLauncher<String>

    /**
     * Registers the permission launchers; must run before any permission request.
     */
    fun setupPermissionLaunchers() {
        // A permission missing from the result map counts as denied. Granting only approximate
        // location, so coarse is true and fine is false, still continues to the background
        // request.
        locationLauncher = activity.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { permissions ->
            val fineLocationGranted = permissions[Manifest.permission.ACCESS_FINE_LOCATION] ?: false
            val coarseLocationGranted = permissions[Manifest.permission.ACCESS_COARSE_LOCATION] ?: false

            if (fineLocationGranted || coarseLocationGranted) {
                // Standard location granted, now request background if needed
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !hasBackgroundLocationPermission()) {
                    // Request background location separately
                    backgroundLauncher.launch(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                }
            }
        }

        // The background and camera results are ignored, so the chain ends there. Camera is asked
        // for only on a later checkAndRequestAllPermissions pass.
        backgroundLauncher = activity.registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { }

        cameraLauncher = activity.registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { }

        // Registered only on API 33+, so requestNotificationPermission may be called only there;
        // checkAndRequestAllPermissions keeps to that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            notificationLauncher = activity.registerForActivityResult(
                ActivityResultContracts.RequestPermission()
            ) {
                // After the notification dialog, request location permissions
                if (!hasLocationPermissions()) {
                    // Runs whatever the user chose for notifications, so a refusal still moves on
                    // to the location request.
                    requestLocationPermissions()
                } else if (!hasBackgroundLocationPermission() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // Need to request background separately
                    backgroundLauncher.launch(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                }
            }
        }
    }

    /**
     * Checks and requests all permissions needed for the location service:
     * - Location (fine/coarse)
     * - Background location (API 29+)
     * - Notification (API 33+)
     * - Camera
     */
    fun checkAndRequestAllPermissions() {
        // Register the launchers
        setupPermissionLaunchers()

        // Check notification permission first (API 33+)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // At most one dialog is launched per call. Because the launch is asynchronous, the
            // method returns at once and the callbacks take over the rest.
            if (!hasNotificationPermission()) {
                requestNotificationPermission()
                return
            }
        }

        // Check location permissions
        if (!hasLocationPermissions()) {
            // The location callback continues to background location but never to camera.
            requestLocationPermissions()
            return
        }

        // Check background location permission
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !hasBackgroundLocationPermission()) {
            // Need to request background separately - separate system dialog required
            backgroundLauncher.launch(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
            // Background location needs its own dialog after foreground location is already
            // granted, which is why it is never part of the location array request.
            return
        }

        // Reached only when notification, location and background permissions are already granted.
        if (!hasCameraPermission()) {
            requestCameraPermission()
        }
    }

    fun requestLocationPermissions() {
        locationLauncher.launch(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        )
    }

    fun requestNotificationPermission() {
        notificationLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }

    fun requestCameraPermission() {
        // The guard avoids launching a dialog for a permission that is already held.
        if (hasCameraPermission()) {
            return
        }
        cameraLauncher.launch(Manifest.permission.CAMERA)
    }

    fun hasCameraPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            activity,
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Either precision counts; for example, coarse granted with fine denied returns true.
     */
    fun hasLocationPermissions(): Boolean {
        val fine = ContextCompat.checkSelfPermission(
            activity, Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        val coarse = ContextCompat.checkSelfPermission(
            activity, Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
        return fine || coarse
    }

    fun hasBackgroundLocationPermission(): Boolean {
        // Below API 29 there is no separate background permission, so foreground location covers
        // it and the check returns true.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContextCompat.checkSelfPermission(
                activity, Manifest.permission.ACCESS_BACKGROUND_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        } else true
    }

    private fun hasNotificationPermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(
                activity, Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
        } else true
    }

    /**
     * Checks if all permissions needed for location service are granted
     */
    fun hasAllLocationServicePermissions(): Boolean {
        // Camera is not part of this check, so the location service can start without it.
        return hasLocationPermissions() &&
               hasBackgroundLocationPermission() &&
               hasNotificationPermission()
    }
}
