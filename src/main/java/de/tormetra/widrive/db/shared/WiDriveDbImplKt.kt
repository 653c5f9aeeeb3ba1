/*
 * Extension members on KClass<WiDriveDb> expose WiDriveDbImpl.Schema and construct WiDriveDbImpl,
 * so code inside the module can reach both through WiDriveDb::class.
 */
package de.tormetra.widrive.db.shared

import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema

import de.tormetra.widrive.db.AddedAmount
import de.tormetra.widrive.db.AmountCompletion
import de.tormetra.widrive.db.WiDriveDb

import kotlin.reflect.KClass

internal val KClass<WiDriveDb>.schema: SqlSchema<QueryResult.Value<Unit>>
  get() = WiDriveDbImpl.Schema

/**
 * The two adapters are passed through unchanged to the constructor.
 */
internal fun KClass<WiDriveDb>.newInstance(
  driver: SqlDriver,
  AddedAmountAdapter: AddedAmount.Adapter,
  AmountCompletionAdapter: AmountCompletion.Adapter,
): WiDriveDb = WiDriveDbImpl(driver, AddedAmountAdapter, AmountCompletionAdapter)
