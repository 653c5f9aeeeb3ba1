/*
 * Reads and writes the AmountCompletion table through an SqlDriver, using the supplied adapter to
 * convert the actual and original decimal columns to and from strings. The two read methods wrap
 * their SQL in private Query subclasses, which run only when executed and register listeners on
 * the AmountCompletion table. Insert and delete notify that table afterwards, so any listening
 * query re-runs and sees the change.
 */
package de.tormetra.widrive.db

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

import com.dranofen.pifk.DecimalValue

/**
 * Both selects decode, and insert encodes, the decimal columns through this adapter's codecs.
 */
public class AmountCompletionQueries(
  driver: SqlDriver,
  private val AmountCompletionAdapter: AmountCompletion.Adapter,
) : TransacterImpl(driver) {
  /**
   * Reads cursor columns by position in SelectAllQuery's SELECT order. Created is nullable here
   * because it comes from MAX(created) rather than from the column itself. Original is decoded
   * only when its column is not null.
   */
  public fun <T : Any> selectAll(amountId: Collection<String>, mapper: (
    amountId: String,
    created: Long?,
    actual_: DecimalValue,
    packingunitId: String,
    transferId: String,
    original: DecimalValue?,
    useCase: String,
  ) -> T): Query<T> = SelectAllQuery(amountId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1),
      AmountCompletionAdapter.actual_Adapter.decode(cursor.getString(2)!!),
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5)?.let { AmountCompletionAdapter.originalAdapter.decode(it) },
      cursor.getString(6)!!
    )
  }

  /**
   * Yields one SelectAll per requested id that has at least one stored row, built by passing a
   * constructor call as the positional mapper.
   */
  public fun selectAll(amountId: Collection<String>): Query<SelectAll> = selectAll(amountId) {
      amountId_, created, actual_, packingunitId, transferId, original, useCase ->
    SelectAll(
      amountId_,
      created,
      actual_,
      packingunitId,
      transferId,
      original,
      useCase
    )
  }

  /**
   * Column positions follow SelectByTransferIdQuery's SELECT list, where original comes fourth,
   * unlike in selectAll. Created is read straight from its column and asserted non-null with !!.
   */
  public fun <T : Any> selectByTransferId(transferId: String, mapper: (
    amountId: String,
    created: Long,
    actual_: DecimalValue,
    original: DecimalValue?,
    packingunitId: String,
    transferId: String,
    useCase: String,
  ) -> T): Query<T> = SelectByTransferIdQuery(transferId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1)!!,
      AmountCompletionAdapter.actual_Adapter.decode(cursor.getString(2)!!),
      cursor.getString(3)?.let { AmountCompletionAdapter.originalAdapter.decode(it) },
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getString(6)!!
    )
  }

  /**
   * Returns every stored row for the transfer with no grouping, so one amountId can appear more
   * than once.
   */
  public fun selectByTransferId(transferId: String): Query<AmountCompletion> =
      selectByTransferId(transferId) { amountId, created, actual_, original, packingunitId,
      transferId_, useCase ->
    AmountCompletion(
      amountId,
      created,
      actual_,
      original,
      packingunitId,
      transferId_,
      useCase
    )
  }

  public fun insert(
    amountId: String,
    created: Long,
    actual_: DecimalValue,
    original: DecimalValue?,
    packingunitId: String,
    transferId: String,
    useCase: String,
  ): QueryResult<Long> {
    // The seven placeholders have no column list, so the bind order below must match the table's
    // declared column order.
    val result = driver.execute(1434359242, """
        |INSERT INTO AmountCompletion
        |VALUES (?,?,?,?,?,?,?)
        """.trimMargin(), 7) {
          bindString(0, amountId)
          bindLong(1, created)
          bindString(2, AmountCompletionAdapter.actual_Adapter.encode(actual_))
          // A null original binds SQL NULL, which both selects read back as a null original.
          bindString(3, original?.let { AmountCompletionAdapter.originalAdapter.encode(it) })
          bindString(4, packingunitId)
          bindString(5, transferId)
          bindString(6, useCase)
        }
    // Passes the same identifier as the statement and emits the table name, so queries listening
    // on AmountCompletion re-execute.
    notifyQueries(1434359242) { emit ->
      emit("AmountCompletion")
    }
    return result
  }

  /**
   * Removes every row with this amountId, not only the one with the latest created that selectAll
   * reports.
   */
  public fun delete(amountId: String): QueryResult<Long> {
    val result = driver.execute(1282693308, """
        |DELETE FROM AmountCompletion
        |WHERE amountId IS ?
        """.trimMargin(), 1) {
          bindString(0, amountId)
        }
    notifyQueries(1282693308) { emit ->
      emit("AmountCompletion")
    }
    return result
  }

  private inner class SelectAllQuery<out T : Any>(
    public val amountId: Collection<String>,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("AmountCompletion", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("AmountCompletion", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      // Creates one placeholder per id, so ids ["a","b"] give (?,?). The call passes a null
      // identifier because the SQL text changes with the collection size and cannot be cached as
      // one statement.
      val amountIdIndexes = createArguments(count = amountId.size)
      return driver.executeQuery(null, """
      |SELECT amountId, MAX(created) AS max_created, actual,packingunitId,transferId,original,useCase  FROM AmountCompletion
      |WHERE amountId IN $amountIdIndexes
      |GROUP BY amountId
      """.trimMargin(), mapper, amountId.size) {
        // Binds ids in iteration order to the placeholders created above, so the index starts at 0
        // and advances once per id.
        var amountIdIndex = 0
        amountId.forEach {
          bindString(amountIdIndex++, it)
        }
      }
    }

    override fun toString(): String = "AmountCompletion.sq:selectAll"
  }

  private inner class SelectByTransferIdQuery<out T : Any>(
    public val transferId: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("AmountCompletion", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("AmountCompletion", listener = listener)
    }

    /**
     * Matches only rows whose transferId equals the bound argument.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(1529465546,
        """SELECT AmountCompletion.amountId, AmountCompletion.created, AmountCompletion.actual, AmountCompletion.original, AmountCompletion.packingunitId, AmountCompletion.transferId, AmountCompletion.useCase FROM AmountCompletion
    |WHERE transferId = ?""".trimMargin(), mapper, 1) {
      bindString(0, transferId)
    }

    override fun toString(): String = "AmountCompletion.sq:selectByTransferId"
  }
}
