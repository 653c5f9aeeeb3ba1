package de.tormetra.widrive.app

import app.cash.sqldelight.db.SqlDriver

import de.tormetra.widrive.app.localization.Localization
import de.tormetra.widrive.app.model.Language
import de.tormetra.widrive.app.model.LatLng

import kotlinx.coroutines.flow.Flow

/**
 * Supplied to the app: database driver, NFC tag stream, localization, navigation, location
 * service, exit.
 */
interface AppModule {
  val sqlDriver: SqlDriver
  val nfcTags: Flow<String>
  val localization: (Language) -> Localization
  fun navigateToLatLng(latLng: LatLng)
  fun startLocationService(tourId: String)
  fun stopLocationService()

  fun exitApp()
}
