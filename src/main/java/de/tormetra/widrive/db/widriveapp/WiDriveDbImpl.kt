/*
 * Builds and holds the database object behind the WiDriveDb interface, together with the schema
 * that creates its tables. Two extension members on WiDriveDb::class expose the schema and a
 * factory, so callers never name WiDriveDbImpl. The implementation extends TransacterImpl and
 * passes itself and one shared driver to each of its twelve query objects, so queries run on that
 * driver and can join the transactions it opens. Schema version 1 creates twelve tables, and its
 * migrate step does nothing.
 */
package de.tormetra.widrive.db.widriveapp

import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import de.tormetra.widrive.db.Tour
import de.tormetra.widrive.db.WiDriveDb
import kotlin.reflect.KClass

/**
 * Lets callers reach the schema through WiDriveDb::class, for example to hand it to a driver that
 * calls create on a fresh database.
 */
public val KClass<WiDriveDb>.schema: SqlDriver.Schema
  get() = WiDriveDbImpl.Schema

/**
 * The caller must supply the Tour adapter, which the implementation keeps for the query objects
 * that read or write tour rows.
 */
public fun KClass<WiDriveDb>.newInstance(driver: SqlDriver, tourAdapter: Tour.Adapter): WiDriveDb =
    WiDriveDbImpl(driver, tourAdapter)

/**
 * tourAdapter is internal so query objects in this package can reach it through the database
 * instance they receive.
 */
internal class WiDriveDbImpl(
  driver: SqlDriver,
  internal val tourAdapter: Tour.Adapter,
) : TransacterImpl(driver), WiDriveDb {
  // Every query object gets this instance as its transacter and the same driver, so a transaction
  // started on any of them covers work done through the others.
  public override val driverQueries: DriverQueriesImpl = DriverQueriesImpl(this, driver)

  public override val locationQueries: LocationQueriesImpl = LocationQueriesImpl(this, driver)

  public override val measuringUnitQueries: MeasuringUnitQueriesImpl =
      MeasuringUnitQueriesImpl(this, driver)

  public override val packingUnitQueries: PackingUnitQueriesImpl =
      PackingUnitQueriesImpl(this, driver)

  public override val productQueries: ProductQueriesImpl = ProductQueriesImpl(this, driver)

  public override val tourQueries: TourQueriesImpl = TourQueriesImpl(this, driver)

  public override val tourStopQueries: TourStopQueriesImpl = TourStopQueriesImpl(this, driver)

  public override val tourStopTypeQueries: TourStopTypeQueriesImpl =
      TourStopTypeQueriesImpl(this, driver)

  public override val transferQueries: TransferQueriesImpl = TransferQueriesImpl(this, driver)

  public override val transferItemQueries: TransferItemQueriesImpl =
      TransferItemQueriesImpl(this, driver)

  public override val transferTypeQueries: TransferTypeQueriesImpl =
      TransferTypeQueriesImpl(this, driver)

  public override val vehicleQueries: VehicleQueriesImpl = VehicleQueriesImpl(this, driver)

  // Holds the table definitions; version and create must stay in step whenever a table changes.
  public object Schema : SqlDriver.Schema {
    public override val version: Int
      get() = 1

    public override fun create(driver: SqlDriver) {
      // Each statement goes through execute with no cache identifier and zero bound parameters.
      // Creation order does not follow the references: transfer_item names packing_unit and
      // transfer, which are only created further down.
      driver.execute(null, """
          |CREATE TABLE transfer_item (
          |    id TEXT NOT NULL PRIMARY KEY,
          |    quota REAL,
          |    actual REAL,
          |    packingunit_id TEXT,
          |    transfer_id TEXT,
          |    FOREIGN KEY (packingunit_id) REFERENCES packing_unit(id),
          |    FOREIGN KEY (transfer_id) REFERENCES transfer(id)
          |)
      """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE tour_stop (
          |    id TEXT NOT NULL PRIMARY KEY,
          |    tour_id TEXT,
          |    location_id TEXT,
          |    orderIdx Integer,
          |    tourstoptype_id TEXT,
          |    FOREIGN KEY (tour_id) REFERENCES tour(id),
          |    FOREIGN KEY (location_id) REFERENCES location(id),
          |    FOREIGN KEY (tourstoptype_id) REFERENCES tour_stop_type(id)
          |)
      """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE vehicle(
          |    id TEXT NOT NULL PRIMARY KEY,
          |    licenseplate TEXT
          |)
      """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE transfer (
          |id TEXT NOT NULL PRIMARY KEY,
          |tourstop_id TEXT,
          |endtime INTEGER,
          |FOREIGN KEY (tourstop_id) REFERENCES tour_stop(id)
          |)
      """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE location (
          |    id TEXT NOT NULL PRIMARY KEY,
          |    lat REAL,
          |    lng REAL,
          |    address TEXT
          |)
      """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE transfer_type (
          |    id TEXT NOT NULL PRIMARY KEY,
          |    name TEXT
          |)
      """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE product(
          |    id TEXT NOT NULL PRIMARY KEY,
          |    name TEXT
          |)
      """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE tour_stop_type (
          |    id TEXT NOT NULL PRIMARY KEY,
          |    label TEXT
          |)
      """.trimMargin(), 0)
      // Rows link as a chain: tour points to driver and vehicle, tour_stop to tour, location and
      // tour_stop_type, transfer to tour_stop, and transfer_item to transfer and packing_unit.
      driver.execute(null, """
          |CREATE TABLE tour (
          |    id TEXT NOT NULL PRIMARY KEY,
          |    tour_number INTEGER,
          |    label TEXT,
          |    date TEXT,
          |    driver_id TEXT,
          |    vehicle_id TEXT,
          |    FOREIGN KEY (driver_id) REFERENCES driver(id),
          |    FOREIGN KEY (vehicle_id) REFERENCES vehicle(id)
          |)
      """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE driver (
          |    id TEXT NOT NULL PRIMARY KEY,
          |    nfcTag TEXT,
          |    firstname TEXT,
          |    lastname TEXT
          |)
      """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE measuring_unit(
          |    id TEXT NOT NULL PRIMARY KEY,
          |    abbreviation TEXT
          |)
      """.trimMargin(), 0)
      // A packing unit ties a product to its measuring unit, and transfer items refer to it.
      driver.execute(null, """
          |CREATE TABLE packing_unit(
          |    id TEXT NOT NULL PRIMARY KEY,
          |    label TEXT,
          |    countofunits REAL,
          |    loadunit INTEGER,
          |    deloadunit INTEGER,
          |    unit_id Text,
          |    product_id Text,
          |    FOREIGN KEY (unit_id) REFERENCES measuring_unit(id),
          |    FOREIGN KEY (product_id) REFERENCES product(id)
          |)
      """.trimMargin(), 0)
    }

    // With only version 1 defined, an upgrade has no step to run and leaves the existing tables as
    // they are.
    public override fun migrate(
      driver: SqlDriver,
      oldVersion: Int,
      newVersion: Int,
    ) {
    }
  }
}
