/*
 * Keeps user notes tied to transfers in the TransferUserNote table, with the creator's name and
 * the created and updated timestamps stored as strings. Reads come in a single-id form and a
 * many-id form, each with a generic mapper overload and an overload that builds TransferUserNote
 * objects through it. insert, update and delete each run one statement and then notify the
 * "TransferUserNote" table name. Both select queries register their listeners under that same
 * name, so live queries are told to re-run after any write.
 */
package de.tormetra.widrive.db

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

public class TransferUserNoteQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Column 0 (transferId) is forced non-null with !!, while the other four columns pass through as
   * nullable, matching the TransferUserNote fields.
   */
  public fun <T : Any> selectTransferUserNotesByTransferIds(transferId: Collection<String>,
      mapper: (
    transferId: String,
    note: String?,
    creatorPersonName: String?,
    createdAt: String?,
    updatedAt: String?,
  ) -> T): Query<T> = SelectTransferUserNotesByTransferIdsQuery(transferId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1),
      cursor.getString(2),
      cursor.getString(3),
      cursor.getString(4)
    )
  }

  public fun selectTransferUserNotesByTransferIds(transferId: Collection<String>): Query<TransferUserNote>
      = selectTransferUserNotesByTransferIds(transferId) { transferId_, note, creatorPersonName,
      createdAt, updatedAt ->
    TransferUserNote(
      transferId = transferId_,
      note = note,
      creatorPersonName = creatorPersonName,
      createdAt = createdAt,
      updatedAt = updatedAt
    )
  }

  public fun <T : Any> selectTransferUserNoteByTransferId(transferId: String, mapper: (
    transferId: String,
    note: String?,
    creatorPersonName: String?,
    createdAt: String?,
    updatedAt: String?,
  ) -> T): Query<T> = SelectTransferUserNoteByTransferIdQuery(transferId) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1),
      cursor.getString(2),
      cursor.getString(3),
      cursor.getString(4)
    )
  }

  public fun selectTransferUserNoteByTransferId(transferId: String): Query<TransferUserNote> =
      selectTransferUserNoteByTransferId(transferId) { transferId_, note, creatorPersonName,
      createdAt, updatedAt ->
    TransferUserNote(
      transferId = transferId_,
      note = note,
      creatorPersonName = creatorPersonName,
      createdAt = createdAt,
      updatedAt = updatedAt
    )
  }

  /**
   * Removes every row whose transferId matches; an id with no rows deletes nothing, yet listeners
   * are still notified.
   */
  public fun deleteTransferUserNoteByTransferId(transferId: String): QueryResult<Long> {
    val result = driver.execute(726155925, """
        |DELETE FROM TransferUserNote
        |WHERE transferId = ?
        """.trimMargin(), 1) {
          var parameterIndex = 0
          bindString(parameterIndex++, transferId)
        }
    notifyQueries(726155925) { emit ->
      emit("TransferUserNote")
    }
    return result
  }

  /**
   * Plain INSERT with an explicit column list, so the binding order follows that list rather than
   * the table layout; null arguments are bound as SQL NULL.
   */
  public fun insertTransferUserNote(
    transferId: String,
    note: String?,
    creatorPersonName: String?,
    createdAt: String?,
    updatedAt: String?,
  ): QueryResult<Long> {
    val result = driver.execute(2128279910, """
        |INSERT INTO TransferUserNote(
        |    transferId, note, creatorPersonName,createdAt, updatedAt
        |) VALUES (?, ?, ?, ?,?)
        """.trimMargin(), 5) {
          var parameterIndex = 0
          bindString(parameterIndex++, transferId)
          bindString(parameterIndex++, note)
          bindString(parameterIndex++, creatorPersonName)
          bindString(parameterIndex++, createdAt)
          bindString(parameterIndex++, updatedAt)
        }
    notifyQueries(2128279910) { emit ->
      emit("TransferUserNote")
    }
    return result
  }

  /**
   * Parameters are declared in placeholder order, with note and updatedAt first and the WHERE
   * clause's transferId last; creatorPersonName and createdAt keep their stored values.
   */
  public fun updateTransferUserNote(
    note: String?,
    updatedAt: String?,
    transferId: String,
  ): QueryResult<Long> {
    val result = driver.execute(-329494666, """
        |UPDATE TransferUserNote
        |SET
        |  note = ?,
        |  updatedAt = ?
        |WHERE transferId = ?
        """.trimMargin(), 3) {
          var parameterIndex = 0
          bindString(parameterIndex++, note)
          bindString(parameterIndex++, updatedAt)
          bindString(parameterIndex++, transferId)
        }
    // Notification comes after the update, so refreshed queries see the new note and updatedAt.
    notifyQueries(-329494666) { emit ->
      emit("TransferUserNote")
    }
    return result
  }

  /**
   * Returns all rows whose transferId equals the bound value, using a fixed statement identifier
   * because the SQL never changes.
   */
  private inner class SelectTransferUserNoteByTransferIdQuery<out T : Any>(
    public val transferId: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("TransferUserNote", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("TransferUserNote", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(identifier = 542883430, sql = """
            |SELECT TransferUserNote.transferId, TransferUserNote.note, TransferUserNote.creatorPersonName, TransferUserNote.createdAt, TransferUserNote.updatedAt FROM TransferUserNote
            |WHERE transferId = ?
            """.trimMargin(), mapper = mapper, parameters = 1) {
              bindString(0, transferId)
            }

    override fun toString(): String = "TransferUserNote.sq:selectTransferUserNoteByTransferId"
  }

  /**
   * Unlike the TransferCompletion many-id select, this query is not grouped, so several notes
   * sharing one id all come back.
   */
  private inner class SelectTransferUserNotesByTransferIdsQuery<out T : Any>(
    public val transferId: Collection<String>,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("TransferUserNote", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("TransferUserNote", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> {
      // One placeholder is built per id, and the SQL text varies with the count, so the identifier
      // is null instead of a fixed statement id.
      val transferIdIndexes = createArguments(count = transferId.size)
      return driver.executeQuery(identifier = null, sql = """
          |SELECT TransferUserNote.transferId, TransferUserNote.note, TransferUserNote.creatorPersonName, TransferUserNote.createdAt, TransferUserNote.updatedAt FROM TransferUserNote
          |WHERE transferId IN $transferIdIndexes
          """.trimMargin(), mapper = mapper, parameters = transferId.size) {
            // Ids are bound from index 0 in the collection's iteration order, matching the
            // placeholder list.
            transferId.forEachIndexed { index, transferId ->
              bindString(index, transferId)
            }
          }
    }

    override fun toString(): String = "TransferUserNote.sq:selectTransferUserNotesByTransferIds"
  }
}
