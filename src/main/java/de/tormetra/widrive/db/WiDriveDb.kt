/*
 * Declares the database entry point: one query object per table, exposed as properties, plus the
 * inherited Transacter for running transactions. Schema and invoke delegate to the schema and
 * newInstance extensions on WiDriveDb::class. invoke passes the driver together with column
 * adapters for AddedAmount and AmountCompletion, the only two tables that take one here.
 */
package de.tormetra.widrive.db

import app.cash.sqldelight.Transacter
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import de.tormetra.widrive.db.shared.schema
import de.tormetra.widrive.db.shared.newInstance

public interface WiDriveDb : Transacter {
  public val activeTourQueries: ActiveTourQueries

  public val addedAmountQueries: AddedAmountQueries

  public val addedTransferQueries: AddedTransferQueries

  public val amountCompletionQueries: AmountCompletionQueries

  public val amountUserNoteQueries: AmountUserNoteQueries

  public val authenticationQueries: AuthenticationQueries

  public val deliveryUserNoteQueries: DeliveryUserNoteQueries

  public val localAppSettingQueries: LocalAppSettingQueries

  public val tourstopCompletionQueries: TourstopCompletionQueries

  public val transferCompletionQueries: TransferCompletionQueries

  public val transferUserNoteQueries: TransferUserNoteQueries

  public companion object {
    public val Schema: SqlSchema<QueryResult.Value<Unit>>
      get() = WiDriveDb::class.schema

    public operator fun invoke(
      driver: SqlDriver,
      AddedAmountAdapter: AddedAmount.Adapter,
      AmountCompletionAdapter: AmountCompletion.Adapter,
    ): WiDriveDb = WiDriveDb::class.newInstance(driver, AddedAmountAdapter, AmountCompletionAdapter)
  }
}
