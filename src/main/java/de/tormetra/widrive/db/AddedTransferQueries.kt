/*
 * Reads and writes the AddedTransfer table through a SqlDriver. Both selects pass cursor columns 0
 * to 4 to a caller's mapper or the AddedTransfer constructor, and force id and date to be
 * non-null. An insert notifies listeners keyed on "AddedTransfer". The by-date query registers
 * under that key, so its observers re-run after each insert.
 */
package de.tormetra.widrive.db

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

public class AddedTransferQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  public fun <T : Any> selectAllAddedTransfersByDate(date: String, mapper: (
    id: Long,
    typeId: String?,
    tourStopid: String?,
    date: String,
    customerName: String?,
  ) -> T): Query<T> = SelectAllAddedTransfersByDateQuery(date) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1),
      cursor.getString(2),
      cursor.getString(3)!!,
      cursor.getString(4)
    )
  }
  
  public fun selectAllAddedTransfersByDate(date: String): Query<AddedTransfer> = selectAllAddedTransfersByDate(date,
      ::AddedTransfer)
  
  /**
   * Selects the row whose id equals last_insert_rowid(). SQLite tracks that value per connection,
   * so call this after insertAddedTransfer on the same connection. If no row matches, the query
   * returns no rows.
   */
  public fun <T : Any> getLastInsertedTransfer(mapper: (
    id: Long,
    typeId: String?,
    tourStopid: String?,
    date: String,
    customerName: String?,
  ) -> T): Query<T> = Query(-160272059, arrayOf("AddedTransfer"), driver, "AddedTransfer.sq",
      "getLastInsertedTransfer",
      "SELECT AddedTransfer.id, AddedTransfer.typeId, AddedTransfer.tourStopid, AddedTransfer.date, AddedTransfer.customerName FROM AddedTransfer WHERE id = last_insert_rowid()") { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1),
      cursor.getString(2),
      cursor.getString(3)!!,
      cursor.getString(4)
    )
  }
  
  public fun getLastInsertedTransfer(): Query<AddedTransfer> = getLastInsertedTransfer(::AddedTransfer)
  
  public fun insertAddedTransfer(
    typeId: String?,
    tourStopid: String?,
    `date`: String,
    customerName: String?,
  ): QueryResult<Long> {
    // The trailing 4 is the parameter count. The zero-based bind indexes follow the four
    // placeholders in column order.
    val result = driver.execute(-788297016, """
        |INSERT INTO AddedTransfer (typeId, tourStopid, date,customerName)
        |VALUES (?, ?, ?,?)
        """.trimMargin(), 4) {
          bindString(0, typeId)
          bindString(1, tourStopid)
          bindString(2, date)
          bindString(3, customerName)
        }
    // Emitting the table name alerts every listener registered on "AddedTransfer", including those
    // of SelectAllAddedTransfersByDateQuery.
    notifyQueries(-788297016) { emit ->
      emit("AddedTransfer")
    }
    return result
  }
  
  /**
   * Keeps the date so that each execute binds it again. Listeners are keyed by table, not by date,
   * so any insert notifies the query for every date.
   */
  private inner class SelectAllAddedTransfersByDateQuery<out T : Any>(
    public val date: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("AddedTransfer", listener = listener)
    }
    
    override fun removeListener(listener: Listener) {
      driver.removeListener("AddedTransfer", listener = listener)
    }
    
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1983369896, """SELECT AddedTransfer.id, AddedTransfer.typeId, AddedTransfer.tourStopid, AddedTransfer.date, AddedTransfer.customerName FROM AddedTransfer WHERE date = ?""",
        mapper, 1) {
      // Matching is exact text equality, so dates must be stored in the same format used to query
      // them.
      bindString(0, date)
    }
    
    override fun toString(): String = "AddedTransfer.sq:selectAllAddedTransfersByDate"
  }
}
