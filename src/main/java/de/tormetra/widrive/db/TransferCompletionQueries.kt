/*
 * Reads and writes the TransferCompletion table through an SqlDriver, recording which transfer was
 * completed at which tour stop and at what created time. Each select comes in two forms: a generic
 * one that hands the three columns to a caller's mapper, and one that builds TransferCompletion
 * objects by calling the generic form. The selects return Query objects whose inner classes run
 * the SQL only when executed and register listeners under the "TransferCompletion" table name.
 * insert notifies that same name after writing, so any live query over the table is told to
 * re-run.
 */
package de.tormetra.widrive.db

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

public class TransferCompletionQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Columns are read by position 0 to 2 in SELECT order; the !! makes a null in any column throw
   * instead of reaching the mapper.
   */
  public fun <T : Any> selectAll(transferId: Collection<String>, mapper: (
    transferId: String,
    created: Long,
    tourstopId: String,
  ) -> T): Query<T> = SelectAllQuery(transferId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1)!!,
      cursor.getString(2)!!
    )
  }

  public fun selectAll(transferId: Collection<String>): Query<TransferCompletion> = selectAll(transferId) { transferId_, created, tourstopId ->
    TransferCompletion(
      transferId = transferId_,
      created = created,
      tourstopId = tourstopId
    )
  }

  public fun <T : Any> selectByStopId(tourstopId: String, mapper: (
    transferId: String,
    created: Long,
    tourstopId: String,
  ) -> T): Query<T> = SelectByStopIdQuery(tourstopId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1)!!,
      cursor.getString(2)!!
    )
  }

  public fun selectByStopId(tourstopId: String): Query<TransferCompletion> = selectByStopId(tourstopId) { transferId, created, tourstopId_ ->
    TransferCompletion(
      transferId = transferId,
      created = created,
      tourstopId = tourstopId_
    )
  }

  /**
   * INSERT OR REPLACE has no column list, so the three values must match the table's column order,
   * and a row that hits a uniqueness constraint replaces the old one instead of failing.
   */
  public fun insert(
    transferId: String,
    created: Long,
    tourstopId: String,
  ): QueryResult<Long> {
    val result = driver.execute(1639927325, """
        |INSERT OR REPLACE INTO TransferCompletion
        |VALUES (?,?,?)
        """.trimMargin(), 3) {
          // Binding indexes start at 0 and follow the placeholder order, for example transferId at
          // 0 and tourstopId at 2.
          var parameterIndex = 0
          bindString(parameterIndex++, transferId)
          bindLong(parameterIndex++, created)
          bindString(parameterIndex++, tourstopId)
        }
    // Runs after the statement, so listeners registered by both select queries under this table
    // name refresh against the new data.
    notifyQueries(1639927325) { emit ->
      emit("TransferCompletion")
    }
    return result
  }

  private inner class SelectAllQuery<out T : Any>(
    public val transferId: Collection<String>,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("TransferCompletion", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("TransferCompletion", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      // Builds one placeholder per id, so the SQL text changes with the collection size; for that
      // reason the identifier below is null and no fixed statement id is used.
      val transferIdIndexes = createArguments(count = transferId.size)
      // GROUP BY transferId returns at most one row per id, even if the table holds several rows
      // for it.
      return driver.executeQuery(identifier = null, sql = """
          |SELECT TransferCompletion.transferId, TransferCompletion.created, TransferCompletion.tourstopId FROM TransferCompletion
          |WHERE transferId IN $transferIdIndexes
          |GROUP BY transferId
          """.trimMargin(), mapper = mapper, parameters = transferId.size) {
            // Each id is bound at its iteration index, matching the placeholders built above.
            transferId.forEachIndexed { index, transferId ->
              bindString(index, transferId)
            }
          }
    }

    override fun toString(): String = "TransferCompletion.sq:selectAll"
  }

  private inner class SelectByStopIdQuery<out T : Any>(
    public val tourstopId: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("TransferCompletion", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("TransferCompletion", listener = listener)
    }

    /**
     * A fixed identifier fits here because the SQL text and its single parameter never change.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(identifier = 525334644, sql = """
            |SELECT TransferCompletion.transferId, TransferCompletion.created, TransferCompletion.tourstopId FROM TransferCompletion
            |WHERE tourstopId = ?
            """.trimMargin(), mapper = mapper, parameters = 1) {
              bindString(0, tourstopId)
            }

    override fun toString(): String = "TransferCompletion.sq:selectByStopId"
  }
}
