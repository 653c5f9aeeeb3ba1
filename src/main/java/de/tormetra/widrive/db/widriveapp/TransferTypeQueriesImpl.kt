/*
 * Provides TransferTypeQueries through TransacterImpl's transaction handling on the driver, with
 * no statements or listener lists of its own.
 */
package de.tormetra.widrive.db.widriveapp

import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver

import de.tormetra.widrive.db.TransferTypeQueries

internal class TransferTypeQueriesImpl(
  private val database: WiDriveDbImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), TransferTypeQueries
