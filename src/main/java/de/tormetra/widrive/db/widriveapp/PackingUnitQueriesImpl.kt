/*
 * Gives packing units transactions over the shared driver, declaring no queries of its own.
 */
package de.tormetra.widrive.db.widriveapp

import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import de.tormetra.widrive.db.PackingUnitQueries

internal class PackingUnitQueriesImpl(
  private val database: WiDriveDbImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), PackingUnitQueries
