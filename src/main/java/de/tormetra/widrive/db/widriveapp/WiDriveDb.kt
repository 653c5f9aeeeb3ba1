package de.tormetra.widrive.db

import com.squareup.sqldelight.Transacter
import com.squareup.sqldelight.db.SqlDriver
import de.tormetra.widrive.db.widriveapp.newInstance

/**
 * The SQLDelight-1 database of an older version of the app, which db/widriveapp implements and common/WiDrive
 * opens. It shares its name with the app's SQLDelight-2 WiDriveDb, so it is compiled in the build's second step
 * (src/build/older-version-sources.txt).
 */
public interface WiDriveDb : Transacter {
  public val driverQueries: DriverQueries

  public val locationQueries: LocationQueries

  public val measuringUnitQueries: MeasuringUnitQueries

  public val packingUnitQueries: PackingUnitQueries

  public val productQueries: ProductQueries

  public val tourQueries: TourQueries

  public val tourStopQueries: TourStopQueries

  public val tourStopTypeQueries: TourStopTypeQueries

  public val transferQueries: TransferQueries

  public val transferItemQueries: TransferItemQueries

  public val transferTypeQueries: TransferTypeQueries

  public val vehicleQueries: VehicleQueries

  public companion object {
    public operator fun invoke(driver: SqlDriver, tourAdapter: Tour.Adapter): WiDriveDb =
        WiDriveDb::class.newInstance(driver, tourAdapter)
  }
}
