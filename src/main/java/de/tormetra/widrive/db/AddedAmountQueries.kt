/*
 * Inserts added amounts into the AddedAmount table and reads them back either by date or as the
 * row that was just inserted. The quota crosses the database boundary as text: the injected
 * adapter encodes it on insert and decodes it on read. Each insert notifies the "AddedAmount" key,
 * so any query that is being observed for that table, such as a date query, runs again afterwards.
 */
package de.tormetra.widrive.db

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

import com.dranofen.pifk.DecimalValue

class AddedAmountQueries(
  driver: SqlDriver,
  private val AddedAmountAdapter: AddedAmount.Adapter,
) : TransacterImpl(driver) {
  /**
   * Columns are read by their position in SELECT order. Only productName, at index 6, may be NULL;
   * the other columns use !! and throw on NULL.
   */
  public fun <T : Any> selectAllAddedAmountsByDate(date: String, mapper: (
    id: Long,
    quota: DecimalValue,
    packingUnigtId: String,
    transferId: String,
    useCase: String,
    date: String,
    productName: String?,
  ) -> T): Query<T> = SelectAllAddedAmountsByDateQuery(date) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      AddedAmountAdapter.quotaAdapter.decode(cursor.getString(1)!!),
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getString(6)
    )
  }

  public fun selectAllAddedAmountsByDate(date: String): Query<AddedAmount> = selectAllAddedAmountsByDate(date) { id, quota, packingUnigtId, transferId, useCase, date_, productName ->
    AddedAmount(
      id,
      quota,
      packingUnigtId,
      transferId,
      useCase,
      date_,
      productName
    )
  }

  /**
   * SQLite's last_insert_rowid() is tracked per connection. This query therefore finds the
   * intended row only when it runs on the same connection right after insertAddedAmount; otherwise
   * it can match no row or an unrelated one.
   */
  public fun <T : Any> getLastInsertedAmount(mapper: (
    id: Long,
    quota: DecimalValue,
    packingUnigtId: String,
    transferId: String,
    useCase: String,
    date: String,
    productName: String?,
  ) -> T): Query<T> = Query(524620837, arrayOf("AddedAmount"), driver, "AddedAmount.sq", "getLastInsertedAmount", """SELECT AddedAmount.id, AddedAmount.quota, AddedAmount.packingUnigtId, AddedAmount.transferId, AddedAmount.useCase, AddedAmount.date, AddedAmount.productName FROM AddedAmount WHERE id = last_insert_rowid()""") { cursor ->
    mapper(
      cursor.getLong(0)!!,
      AddedAmountAdapter.quotaAdapter.decode(cursor.getString(1)!!),
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getString(6)
    )
  }

  public fun getLastInsertedAmount(): Query<AddedAmount> = getLastInsertedAmount { id, quota, packingUnigtId, transferId, useCase, date, productName ->
    AddedAmount(
      id,
      quota,
      packingUnigtId,
      transferId,
      useCase,
      date,
      productName
    )
  }

  public fun insertAddedAmount(
    quota: DecimalValue,
    packingUnigtId: String,
    transferId: String,
    useCase: String,
    date: String,
    productName: String?,
  ): QueryResult<Long> {
    // trimMargin strips the indentation and the '|' markers before the SQL is sent. The id column
    // is not in the column list, so it is not bound here.
    val result = driver.execute(-923884568, """
    |INSERT INTO AddedAmount (quota, packingUnigtId, transferId, useCase, date, productName)
    |VALUES (?, ?, ?, ?,?,?)
    """.trimMargin(), 6) {
      // Bind indexes are zero-based and must follow the order of the column list. The quota is
      // turned into its string form by the adapter before it is bound.
      bindString(0, AddedAmountAdapter.quotaAdapter.encode(quota))
      bindString(1, packingUnigtId)
      bindString(2, transferId)
      bindString(3, useCase)
      bindString(4, date)
      // A null productName is bound as SQL NULL, which matches the nullable column read at index
      // 6.
      bindString(5, productName)
    }
    notifyQueries(-923884568) { emit ->
      emit("AddedAmount")
    }
    return result
  }

  /**
   * This subclass exists because the date parameter has to be bound on every execution. It
   * attaches listeners to the driver under the "AddedAmount" key, the same key that
   * insertAddedAmount notifies.
   */
  private inner class SelectAllAddedAmountsByDateQuery<out T : Any>(
    public val date: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("AddedAmount", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("AddedAmount", listener = listener)
    }

    /**
     * This runs on each execution, including refreshes triggered by a listener. The date is bound
     * to the single placeholder, and the fixed identifier lets the driver reuse the prepared
     * statement.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(1498026510, """SELECT AddedAmount.id, AddedAmount.quota, AddedAmount.packingUnigtId, AddedAmount.transferId, AddedAmount.useCase, AddedAmount.date, AddedAmount.productName FROM AddedAmount WHERE date = ?""", mapper, 1) {
      bindString(0, date)
    }

    override fun toString(): String = "AddedAmount.sq:selectAllAddedAmountsByDate"
  }
}
