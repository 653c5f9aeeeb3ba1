/*
 * Supplies transactions over the shared driver for measuring units, with no queries of its own.
 */
package de.tormetra.widrive.db.widriveapp

import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import de.tormetra.widrive.db.MeasuringUnitQueries

internal class MeasuringUnitQueriesImpl(
  private val database: WiDriveDbImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), MeasuringUnitQueries
