/*
 * Enumerates three app settings: remote analysis, location tracking and product name display.
 */
package de.tormetra.widrive.app.model.local

enum class AppSetting {
    REMOTE_ANALYSIS,
    LOCATION_TRACKING,
    PRODUCT_NAME_DISPLAY,
}
