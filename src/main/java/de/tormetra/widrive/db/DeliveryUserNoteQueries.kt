/*
 * Wraps SQL access to the DeliveryUserNote table through a SqlDriver, with reads by one tour stop
 * id or by a collection of them, plus delete, insert and update keyed by tourstopId. Reads return
 * lazy Query objects whose inner classes run the SQL only when executed and register listeners
 * under the "DeliveryUserNote" key. Each write executes through the driver and then calls
 * notifyQueries with that same key, so registered listeners are told to re-query. Each typed read
 * maps the five columns in select order.
 */
package de.tormetra.widrive.db

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

class DeliveryUserNoteQueries(
  driver: SqlDriver
) : TransacterImpl(driver) {
  /**
   * Column 0 is read with !!, so a row with a null tourstopId throws, while the other four columns
   * pass through as nullable strings.
   */
  public fun <T : Any> selectDeliveryUserNotesByStopIds(tourstopId: Collection<String>,
      mapper: (
    tourstopId: String,
    note: String?,
    creatorPersonName: String?,
    createdAt: String?,
    updatedAt: String?,
  ) -> T): Query<T> = SelectDeliveryUserNotesByStopIdsQuery(tourstopId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1),
      cursor.getString(2),
      cursor.getString(3),
      cursor.getString(4)
    )
  }

  /**
   * Passes the five mapped columns straight into DeliveryUserNote in the same order as the select
   * list.
   */
  public fun selectDeliveryUserNotesByStopIds(tourstopId: Collection<String>): Query<DeliveryUserNote> =
      selectDeliveryUserNotesByStopIds(tourstopId) { tourstopId_, note, creatorPersonName,
      createdAt, updatedAt ->
    DeliveryUserNote(
      tourstopId_,
      note,
      creatorPersonName,
      createdAt,
      updatedAt
    )
  }

  public fun <T : Any> selectDeliveryUserNoteByStopId(tourstopId: String, mapper: (
    tourstopId: String,
    note: String?,
    creatorPersonName: String?,
    createdAt: String?,
    updatedAt: String?,
  ) -> T): Query<T> = SelectDeliveryUserNoteByStopIdQuery(tourstopId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1),
      cursor.getString(2),
      cursor.getString(3),
      cursor.getString(4)
    )
  }

  public fun selectDeliveryUserNoteByStopId(tourstopId: String): Query<DeliveryUserNote> =
      selectDeliveryUserNoteByStopId(tourstopId) { tourstopId_, note, creatorPersonName,
      createdAt, updatedAt ->
    DeliveryUserNote(
      tourstopId_,
      note,
      creatorPersonName,
      createdAt,
      updatedAt
    )
  }

  /**
   * Returns the driver's result for the delete, and notifies listeners after executing whether or
   * not any row matched.
   */
  public fun deleteDeliveryUserNoteByStopId(tourstopId: String): QueryResult<Long> {
    val result = driver.execute(853594942, """
        |DELETE FROM DeliveryUserNote
        |WHERE tourstopId = ?
        """.trimMargin(), 1) {
          bindString(0, tourstopId)
        }
    notifyQueries(853594942) { emit ->
      emit("DeliveryUserNote")
    }
    return result
  }

  public fun insertDeliveryUserNote(
    tourstopId: String,
    note: String?,
    creatorPersonName: String?,
    createdAt: String?,
    updatedAt: String?,
  ): QueryResult<Long> {
    // Bind indexes 0 to 4 follow the column list order, so changing the column list means
    // reordering the binds to match.
    val result = driver.execute(-677550536, """
        |INSERT INTO DeliveryUserNote(
        |    tourstopId, note, creatorPersonName,createdAt, updatedAt
        |) VALUES (?, ?, ?, ?,?)
        """.trimMargin(), 5) {
          bindString(0, tourstopId)
          bindString(1, note)
          bindString(2, creatorPersonName)
          bindString(3, createdAt)
          bindString(4, updatedAt)
        }
    notifyQueries(-677550536) { emit ->
      emit("DeliveryUserNote")
    }
    return result
  }

  /**
   * Only note and updatedAt are changed, so creatorPersonName and createdAt keep their stored
   * values; tourstopId comes last to match the WHERE placeholder.
   */
  public fun updateDeliveryUserNote(
    note: String?,
    updatedAt: String?,
    tourstopId: String,
  ): QueryResult<Long> {
    val result = driver.execute(1159642184, """
        |UPDATE DeliveryUserNote
        |SET
        |  note = ?,
        |  updatedAt = ?
        |WHERE tourstopId = ?
        """.trimMargin(), 3) {
          bindString(0, note)
          bindString(1, updatedAt)
          bindString(2, tourstopId)
        }
    notifyQueries(1159642184) { emit ->
      emit("DeliveryUserNote")
    }
    return result
  }

  private inner class SelectDeliveryUserNotesByStopIdsQuery<out T : Any>(
    public val tourstopId: Collection<String>,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Listeners are keyed by table name, so any write that emits "DeliveryUserNote" reaches this
     * query.
     */
    override fun addListener(listener: Listener) {
      driver.addListener("DeliveryUserNote", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("DeliveryUserNote", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      // createArguments builds one placeholder per id, so three ids give "(?, ?, ?)". Because the
      // SQL text changes with the collection size, the identifier passed to executeQuery is null,
      // so no single cached statement is reused.
      val tourstopIdIndexes = createArguments(count = tourstopId.size)
      return driver.executeQuery(null,
          """
          |SELECT DeliveryUserNote.tourstopId, DeliveryUserNote.note, DeliveryUserNote.creatorPersonName, DeliveryUserNote.createdAt, DeliveryUserNote.updatedAt FROM DeliveryUserNote
          |WHERE tourstopId IN $tourstopIdIndexes
          """.trimMargin(), mapper, tourstopId.size) {
            // Binds each id at its iteration index, so the collection's iteration order fills
            // placeholders 0 to size minus 1.
            tourstopId.forEachIndexed { index, tourstopId_ ->
              bindString(index, tourstopId_)
            }
          }
    }

    override fun toString(): String = "DeliveryUserNote.sq:selectDeliveryUserNotesByStopIds"
  }

  private inner class SelectDeliveryUserNoteByStopIdQuery<out T : Any>(
    public val tourstopId: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("DeliveryUserNote", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("DeliveryUserNote", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(-597368945,
        """
        |SELECT DeliveryUserNote.tourstopId, DeliveryUserNote.note, DeliveryUserNote.creatorPersonName, DeliveryUserNote.createdAt, DeliveryUserNote.updatedAt FROM DeliveryUserNote
        |WHERE tourstopId = ?
        """.trimMargin(), mapper, 1) {
          bindString(0, tourstopId)
        }

    override fun toString(): String = "DeliveryUserNote.sq:selectDeliveryUserNoteByStopId"
  }
}
