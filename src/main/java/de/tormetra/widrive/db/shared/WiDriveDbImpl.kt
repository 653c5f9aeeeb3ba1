/*
 * Wires a single SqlDriver into the database object and defines its schema. Construction creates
 * every query group at once from that same driver, and the groups for AddedAmount and
 * AmountCompletion also get their column adapters. TransacterImpl adds transaction support on top
 * of the driver. Schema.create builds a fresh database directly at version 16. Schema.migrate
 * brings an older database up to date through numbered steps in migrateInternal, stopping at each
 * caller-supplied AfterVersion callback to run it before continuing.
 */
package de.tormetra.widrive.db.shared

import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema

import de.tormetra.widrive.db.ActiveTourQueries
import de.tormetra.widrive.db.AddedAmount
import de.tormetra.widrive.db.AddedAmountQueries
import de.tormetra.widrive.db.AddedTransferQueries
import de.tormetra.widrive.db.AmountCompletion
import de.tormetra.widrive.db.AmountCompletionQueries
import de.tormetra.widrive.db.AmountUserNoteQueries
import de.tormetra.widrive.db.AuthenticationQueries
import de.tormetra.widrive.db.DeliveryUserNoteQueries
import de.tormetra.widrive.db.LocalAppSettingQueries
import de.tormetra.widrive.db.TourstopCompletionQueries
import de.tormetra.widrive.db.TransferCompletionQueries
import de.tormetra.widrive.db.TransferUserNoteQueries
import de.tormetra.widrive.db.WiDriveDb

/**
 * The two adapters are used only to build the query groups for AddedAmount and AmountCompletion;
 * every other group receives the driver alone.
 */
internal class WiDriveDbImpl(
  driver: SqlDriver,
  AddedAmountAdapter: AddedAmount.Adapter,
  AmountCompletionAdapter: AmountCompletion.Adapter,
) : TransacterImpl(driver), WiDriveDb {
  /**
   * Each query property is built once, when the object is constructed, and all of them share the
   * one driver passed in.
   */
  public override val activeTourQueries: ActiveTourQueries = ActiveTourQueries(driver)

  public override val addedAmountQueries: AddedAmountQueries = AddedAmountQueries(driver,
      AddedAmountAdapter)

  public override val addedTransferQueries: AddedTransferQueries = AddedTransferQueries(driver)

  public override val amountCompletionQueries: AmountCompletionQueries =
      AmountCompletionQueries(driver, AmountCompletionAdapter)

  public override val amountUserNoteQueries: AmountUserNoteQueries =
      AmountUserNoteQueries(driver)

  public override val authenticationQueries: AuthenticationQueries = AuthenticationQueries(driver)

  public override val deliveryUserNoteQueries: DeliveryUserNoteQueries =
      DeliveryUserNoteQueries(driver)

  public override val localAppSettingQueries: LocalAppSettingQueries =
      LocalAppSettingQueries(driver)

  public override val tourstopCompletionQueries: TourstopCompletionQueries =
      TourstopCompletionQueries(driver)

  public override val transferCompletionQueries: TransferCompletionQueries =
      TransferCompletionQueries(driver)

  public override val transferUserNoteQueries: TransferUserNoteQueries =
      TransferUserNoteQueries(driver)

  /**
   * Holds two ways to reach the current table layout: create() for an empty database, and
   * migrate() for a database written by an earlier schema version.
   */
  public object Schema : SqlSchema<QueryResult.Value<Unit>> {
    // The migration steps are keyed by version thresholds, and the last one covers oldVersion <=
    // 15. So 16 is the version a fully migrated database reaches, and it is the version create()
    // produces directly.
    public override val version: Long
      get() = 16

    // Issues one CREATE TABLE for each of the eleven tables in its latest shape without running
    // any migration step, so the result has to stay consistent with what migrateInternal yields.
    public override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
      // Each statement is run with a null identifier and 0 bound parameters, and trimMargin
      // removes the leading "|" margin from every line of SQL.
      driver.execute(null, """
          |CREATE TABLE ActiveTour (
          |    tourId TEXT NOT NULL PRIMARY KEY,
          |    created INTEGER NOT NULL
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE AddedAmount (
          |    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
          |    quota TEXT NOT NULL,
          |    packingUnigtId TEXT NOT NULL,
          |    transferId TEXT NOT NULL,
          |    useCase TEXT NOT NULL,
          |    date TEXT NOT NULL,
          |    productName TEXT
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE AddedTransfer (
          |    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
          |    typeId TEXT,
          |    tourStopid TEXT,
          |    date TEXT NOT NULL,
          |    customerName TEXT
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE AmountCompletion(
          |  amountId TEXT NOT NULL,
          |  created INTEGER NOT NULL,
          |  actual TEXT NOT NULL,
          |  original TEXT,
          |  packingunitId TEXT NOT NULL,
          |  transferId TEXT NOT NULL,
          |  useCase TEXT NOT NULL
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE AmountUserNote(
          |    amountId TEXT NOT NULL PRIMARY KEY,
          |    note TEXT,
          |    creatorPersonName TEXT,
          |    createdAt TEXT,
          |    updatedAt TEXT
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE Authentication(
          |  driverId TEXT PRIMARY KEY NOT NULL,
          |  nfcTag TEXT
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE DeliveryUserNote(
          |    tourstopId TEXT NOT NULL PRIMARY KEY,
          |    note TEXT,
          |    creatorPersonName TEXT,
          |    createdAt TEXT,
          |    updatedAt TEXT
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE LocalAppSetting (
          |    name TEXT NOT NULL PRIMARY KEY,
          |    value TEXT NOT NULL
          |)
          """.trimMargin(), 0)
      // This is the only statement here with IF NOT EXISTS. Its column set matches what migration
      // steps 5, 7, 8, 13 and 14 build up for the same table.
      driver.execute(null, """
          |CREATE TABLE IF NOT EXISTS TourstopCompletion (
          |    tourstopId TEXT NOT NULL PRIMARY KEY,
          |    created INTEGER NOT NULL,
          |    signature BLOB,
          |    sigPersName TEXT,
          |    synced INTEGER NOT NULL DEFAULT 0,
          |    note TEXT,
          |    creatorId TEXT NOT NULL,
          |    locationId TEXT NOT NULL,
          |    creatorName TEXT,
          |    locationName TEXT
          |)
          """.trimMargin(), 0)
      // Here tourstopId is created NOT NULL from the start, whereas migration step 14 adds it
      // later with a default so that existing rows stay valid.
      driver.execute(null, """
          |CREATE TABLE TransferCompletion(
          |  transferId TEXT NOT NULL PRIMARY KEY,
          |  created INTEGER NOT NULL,
          |  tourstopId TEXT NOT NULL)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE TransferUserNote(
          |    transferId TEXT NOT NULL PRIMARY KEY,
          |    note TEXT,
          |    creatorPersonName TEXT,
          |    createdAt TEXT,
          |    updatedAt TEXT
          |)
          """.trimMargin(), 0)
      return QueryResult.Unit
    }

    // Block N runs when oldVersion <= N and newVersion > N, which moves the schema from version N
    // to N+1. Blocks run in ascending order. For example, old 12 and new 16 runs blocks 12, 13, 14
    // and 15 and skips all earlier ones. With oldVersion equal to newVersion, no block runs.
    private fun migrateInternal(
      driver: SqlDriver,
      oldVersion: Long,
      newVersion: Long,
    ): QueryResult.Value<Unit> {
      if (oldVersion <= 2 && newVersion > 2) {
        driver.execute(null, """
            |CREATE TABLE ActiveTour (
            |    tourId TEXT NOT NULL PRIMARY KEY,
            |    created INTEGER NOT NULL
            |)
            """.trimMargin(), 0)
      }
      // A database starting at version 3 or lower creates this table here, and then blocks 4 and 5
      // drop it and rebuild it again.
      if (oldVersion <= 3 && newVersion > 3) {
        driver.execute(null, """
            |CREATE TABLE TourstopCompletion (
            |    tourstopId TEXT NOT NULL PRIMARY KEY,
            |    created INTEGER NOT NULL,
            |    signature TEXT
            |)
            """.trimMargin(), 0)
      }
      // Dropping the table before recreating it with a BLOB signature discards any rows it held.
      if (oldVersion <= 4 && newVersion > 4) {
        driver.execute(null, "DROP TABLE  TourstopCompletion", 0)
        driver.execute(null, """
            |CREATE TABLE TourstopCompletion (
            |    tourstopId TEXT NOT NULL PRIMARY KEY,
            |    created INTEGER NOT NULL,
            |    signature BLOB
            |)
            """.trimMargin(), 0)
      }
      // This rebuild drops the table again and adds a remark column; block 8 later carries that
      // column over under a new name.
      if (oldVersion <= 5 && newVersion > 5) {
        driver.execute(null, "DROP TABLE  TourstopCompletion", 0)
        driver.execute(null, """
            |CREATE TABLE TourstopCompletion (
            |    tourstopId TEXT NOT NULL PRIMARY KEY,
            |    created INTEGER NOT NULL,
            |    signature BLOB,
            |    remark TEXT
            |)
            """.trimMargin(), 0)
      }
      // DROP IF EXISTS lets this step succeed whether or not an AmountCompletion table is already
      // there, but any existing rows are lost.
      if (oldVersion <= 6 && newVersion > 6) {
        driver.execute(null, """DROP TABLE IF EXISTS AmountCompletion""", 0)
        driver.execute(null, """
            |CREATE TABLE AmountCompletion (
            |  amountId TEXT NOT NULL,
            |  created INTEGER NOT NULL,
            |  actual TEXT NOT NULL,
            |  original TEXT,
            |  packingunitId TEXT NOT NULL,
            |  transferId TEXT NOT NULL
            |)
            """.trimMargin(), 0)
      }
      // The added column is NOT NULL, so it needs a default; every existing row gets synced = 0.
      if (oldVersion <= 7 && newVersion > 7) {
        driver.execute(null, """ALTER TABLE TourstopCompletion ADD COLUMN synced INTEGER DEFAULT 0 NOT NULL""",
            0)
      }
      if (oldVersion <= 8 && newVersion > 8) {
        // Existing AmountCompletion rows receive useCase "DELIVERY" through the column default.
        driver.execute(null, """ALTER TABLE AmountCompletion ADD COLUMN useCase TEXT DEFAULT "DELIVERY" NOT NULL""",
            0)
        driver.execute(null, """
            |CREATE TABLE DeliveryUserNote(
            |    tourstopId TEXT NOT NULL PRIMARY KEY,
            |    note TEXT,
            |    creatorPersonName TEXT,
            |    createdAt TEXT,
            |    updatedAt TEXT
            |)
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TABLE TransferUserNote(
            |    transferId TEXT NOT NULL PRIMARY KEY,
            |    note TEXT,
            |    creatorPersonName TEXT,
            |    createdAt TEXT,
            |    updatedAt TEXT
            |)
            """.trimMargin(), 0)
        // This rebuilds TourstopCompletion under a new name while keeping its rows, and the order
        // matters. The new table is created, rows are copied, then the old table is dropped and
        // the new one renamed. Dropping before copying would lose the data.
        driver.execute(null, """
            |CREATE TABLE TourstopCompletion_new (
            |    tourstopId TEXT NOT NULL PRIMARY KEY,
            |    created INTEGER NOT NULL,
            |    signature BLOB,
            |    sigPersName TEXT,
            |    synced INTEGER DEFAULT 0 NOT NULL
            |)
            """.trimMargin(), 0)
        // The old remark values end up in sigPersName, and synced values carry over unchanged.
        driver.execute(null, """
            |INSERT INTO TourstopCompletion_new (tourstopId, created, signature, sigPersName,synced)
            |SELECT tourstopId, created, signature, remark,synced FROM TourstopCompletion
            """.trimMargin(), 0)
        driver.execute(null, "DROP TABLE TourstopCompletion", 0)
        driver.execute(null, "ALTER TABLE TourstopCompletion_new RENAME TO TourstopCompletion",
            0)
      }
      if (oldVersion <= 9 && newVersion > 9) {
        // Recreating Authentication throws away any driverId and nfcTag rows stored before version
        // 10.
        driver.execute(null, """DROP TABLE IF EXISTS Authentication""", 0)
        driver.execute(null, """
            |CREATE TABLE Authentication(
            |  driverId TEXT PRIMARY KEY NOT NULL,
            |  nfcTag TEXT
            |)
            """.trimMargin(), 0)
      }
      if (oldVersion <= 10 && newVersion > 10) {
        driver.execute(null, """
            |CREATE TABLE LocalAppSetting (
            |    name TEXT NOT NULL PRIMARY KEY,
            |    value TEXT NOT NULL
            |)
            """.trimMargin(), 0)
      }
      // AddedTransfer is created here without customerName, which block 12 adds afterwards;
      // AddedAmount already has its final columns.
      if (oldVersion <= 11 && newVersion > 11) {
        driver.execute(null, """
            |CREATE TABLE AddedTransfer (
            |    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
            |    typeId TEXT,
            |    tourStopid TEXT,
            |    date TEXT NOT NULL
            |)
            """.trimMargin(), 0)
        driver.execute(null, """
            |CREATE TABLE AddedAmount (
            |    id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
            |    quota TEXT NOT NULL,
            |    packingUnigtId TEXT NOT NULL,
            |    transferId TEXT NOT NULL,
            |    useCase TEXT NOT NULL,
            |    date TEXT NOT NULL,
            |    productName TEXT
            |)
            """.trimMargin(), 0)
      }
      // customerName is nullable, so existing rows simply hold NULL and no default is required.
      if (oldVersion <= 12 && newVersion > 12) {
        driver.execute(null, """ALTER TABLE AddedTransfer ADD COLUMN customerName TEXT""", 0)
      }
      if (oldVersion <= 13 && newVersion > 13) {
        driver.execute(null, """ALTER TABLE TourstopCompletion ADD COLUMN note TEXT""", 0)
      }
      // The three NOT NULL columns carry a DEFAULT so the ALTER can apply to tables that already
      // have rows; those rows are filled with the default, while the nullable name columns stay
      // NULL.
      if (oldVersion <= 14 && newVersion > 14) {
        driver.execute(null, """ALTER TABLE TransferCompletion ADD COLUMN tourstopId TEXT NOT NULL DEFAULT ''""",
            0)
        driver.execute(null, """ALTER TABLE TourstopCompletion ADD COLUMN creatorId TEXT NOT NULL DEFAULT ''""",
            0)
        driver.execute(null, """ALTER TABLE TourstopCompletion ADD COLUMN locationId TEXT NOT NULL DEFAULT ''""",
            0)
        driver.execute(null, """ALTER TABLE TourstopCompletion ADD COLUMN creatorName TEXT""", 0)
        driver.execute(null, """ALTER TABLE TourstopCompletion ADD COLUMN locationName TEXT""", 0)
      }
      if (oldVersion <= 15 && newVersion > 15) {
        driver.execute(null, """
            |CREATE TABLE AmountUserNote(
            |    amountId TEXT NOT NULL PRIMARY KEY,
            |    note TEXT,
            |    creatorPersonName TEXT,
            |    createdAt TEXT,
            |    updatedAt TEXT
            |)
            """.trimMargin(), 0)
      }
      return QueryResult.Unit
    }

    // Only callbacks whose afterVersion lies in [oldVersion, newVersion) are run, in ascending
    // order. For example, old 10, new 16 and a callback at 12 run blocks 10 to 12, then the
    // callback, then blocks 13 to 15. Two callbacks at 12 run migrateInternal(13, 13) between
    // them, which changes nothing, so both still see version 13.
    public override fun migrate(
      driver: SqlDriver,
      oldVersion: Long,
      newVersion: Long,
      vararg callbacks: AfterVersion,
    ): QueryResult.Value<Unit> {
      // Tracks the schema version already reached, so each migrateInternal call continues exactly
      // where the previous one stopped.
      var lastVersion = oldVersion

      // Migrate up to each callback's version in order, then run that callback.
      callbacks.filter { it.afterVersion in oldVersion until newVersion }
      .sortedBy { it.afterVersion }
      .forEach { callback ->
        migrateInternal(driver, oldVersion = lastVersion, newVersion = callback.afterVersion + 1)
        // The callback runs once the schema has reached afterVersion + 1, so it can rely on tables
        // from block afterVersion existing.
        callback.block(driver)
        lastVersion = callback.afterVersion + 1
      }

      // This covers the case with no callbacks, or a last callback below newVersion - 1. When the
      // last callback already reached newVersion, nothing more runs.
      if (lastVersion < newVersion) {
        migrateInternal(driver, lastVersion, newVersion)
      }
      return QueryResult.Unit
    }
  }
}
