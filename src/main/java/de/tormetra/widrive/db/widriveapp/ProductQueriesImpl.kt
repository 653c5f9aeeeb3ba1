/*
 * Holds transaction support for products over the shared driver; no product queries are defined
 * here.
 */
package de.tormetra.widrive.db.widriveapp

import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import de.tormetra.widrive.db.ProductQueries

internal class ProductQueriesImpl(
  private val database: WiDriveDbImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), ProductQueries
