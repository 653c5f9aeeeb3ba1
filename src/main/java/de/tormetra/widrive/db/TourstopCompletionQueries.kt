/*
 * Wraps SQL statements on the TourstopCompletion table in typed Kotlin calls on a SqlDriver. The
 * three readers build Query objects that turn each cursor row into a caller-supplied mapper result
 * or, through the no-argument overloads, into TourstopCompletion values. The two writers run a
 * statement and then notify listeners registered under the table name, so live reader queries
 * re-run. A row inserted with synced false shows up in selectUnsynced until markAsSynced sets the
 * flag to 1.
 */
package de.tormetra.widrive.db

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

/**
 * Extends TransacterImpl so the writers can call notifyQueries and callers can group statements in
 * transactions on the same driver.
 */
public class TourstopCompletionQueries(
    driver: SqlDriver,
) : TransacterImpl(driver) {
    /**
     * Columns are read by position, so mapper arguments follow the SELECT list order. Columns 0,
     * 1, 4, 6 and 7 are asserted with !!, so a NULL in any of them throws NullPointerException
     * when the row is mapped. The table name array ties this query to the notifications from
     * insert and markAsSynced.
     */
    public fun <T : Any> selectAll(mapper: (
        tourstopId: String,
        created: Long,
        signature: ByteArray?,
        sigPersName: String?,
        synced: Boolean,
        note: String?,
        creatorId: String,
        locationId: String,
        creatorName: String?,
        locationName: String?,
    ) -> T): Query<T> = Query(-314226222, arrayOf("TourstopCompletion"), driver, "TourstopCompletion.sq", "selectAll", """
    |SELECT TourstopCompletion.tourstopId, TourstopCompletion.created, TourstopCompletion.signature, TourstopCompletion.sigPersName, TourstopCompletion.synced, TourstopCompletion.note, TourstopCompletion.creatorId, TourstopCompletion.locationId, TourstopCompletion.creatorName, TourstopCompletion.locationName FROM TourstopCompletion
    """.trimMargin()) { cursor ->
        mapper(
            cursor.getString(0)!!,
            cursor.getLong(1)!!,
            cursor.getBytes(2),
            cursor.getString(3),
            cursor.getBoolean(4)!!,
            cursor.getString(5),
            cursor.getString(6)!!,
            cursor.getString(7)!!,
            cursor.getString(8),
            cursor.getString(9)
        )
    }

    public fun selectAll(): Query<TourstopCompletion> = selectAll { tourstopId, created, signature,
            sigPersName, synced, note, creatorId, locationId, creatorName, locationName ->
        TourstopCompletion(
            tourstopId,
            created,
            signature,
            sigPersName,
            synced,
            note,
            creatorId,
            locationId,
            creatorName,
            locationName
        )
    }

    /**
     * Uses the same column mapping as selectAll but returns only rows whose synced column is 0,
     * the state before markAsSynced writes 1.
     */
    public fun <T : Any> selectUnsynced(mapper: (
        tourstopId: String,
        created: Long,
        signature: ByteArray?,
        sigPersName: String?,
        synced: Boolean,
        note: String?,
        creatorId: String,
        locationId: String,
        creatorName: String?,
        locationName: String?,
    ) -> T): Query<T> = Query(674007746, arrayOf("TourstopCompletion"), driver, "TourstopCompletion.sq", "selectUnsynced", """
    |SELECT TourstopCompletion.tourstopId, TourstopCompletion.created, TourstopCompletion.signature, TourstopCompletion.sigPersName, TourstopCompletion.synced, TourstopCompletion.note, TourstopCompletion.creatorId, TourstopCompletion.locationId, TourstopCompletion.creatorName, TourstopCompletion.locationName FROM TourstopCompletion
    |WHERE synced = 0
    """.trimMargin()) { cursor ->
        mapper(
            cursor.getString(0)!!,
            cursor.getLong(1)!!,
            cursor.getBytes(2),
            cursor.getString(3),
            cursor.getBoolean(4)!!,
            cursor.getString(5),
            cursor.getString(6)!!,
            cursor.getString(7)!!,
            cursor.getString(8),
            cursor.getString(9)
        )
    }

    public fun selectUnsynced(): Query<TourstopCompletion> = selectUnsynced { tourstopId, created,
            signature, sigPersName, synced, note, creatorId, locationId, creatorName, locationName
        ->
        TourstopCompletion(
            tourstopId,
            created,
            signature,
            sigPersName,
            synced,
            note,
            creatorId,
            locationId,
            creatorName,
            locationName
        )
    }

    /**
     * Uses SelectByStopIdQuery rather than a plain Query because the stop id must be bound as a
     * parameter on every run.
     */
    public fun <T : Any> selectByStopId(tourstopId: String, mapper: (
        tourstopId: String,
        created: Long,
        signature: ByteArray?,
        sigPersName: String?,
        synced: Boolean,
        note: String?,
        creatorId: String,
        locationId: String,
        creatorName: String?,
        locationName: String?,
    ) -> T): Query<T> = SelectByStopIdQuery(tourstopId) { cursor ->
        mapper(
            cursor.getString(0)!!,
            cursor.getLong(1)!!,
            cursor.getBytes(2),
            cursor.getString(3),
            cursor.getBoolean(4)!!,
            cursor.getString(5),
            cursor.getString(6)!!,
            cursor.getString(7)!!,
            cursor.getString(8),
            cursor.getString(9)
        )
    }

    /**
     * The lambda parameter is named tourstopId_ so it does not shadow the filter argument. Its
     * value comes from the row, which the WHERE clause makes equal to the filter.
     */
    public fun selectByStopId(tourstopId: String): Query<TourstopCompletion> = selectByStopId(tourstopId) { tourstopId_, created,
            signature, sigPersName, synced, note, creatorId, locationId, creatorName, locationName ->
        TourstopCompletion(
            tourstopId_,
            created,
            signature,
            sigPersName,
            synced,
            note,
            creatorId,
            locationId,
            creatorName,
            locationName
        )
    }

    /**
     * With INSERT OR REPLACE, a row that clashes on a unique or primary key is deleted and the new
     * one stored, so a repeated insert overwrites instead of failing. With no column list, VALUES
     * fills the columns in the table's declared order, which the ten bindings must follow.
     */
    public fun insert(
        tourstopId: String,
        created: Long,
        signature: ByteArray?,
        sigPersName: String?,
        synced: Boolean,
        note: String?,
        creatorId: String,
        locationId: String,
        creatorName: String?,
        locationName: String?,
    ): QueryResult<Long> = driver.execute(574983948, """INSERT OR REPLACE INTO TourstopCompletion
    |VALUES (?,?,?,?,?,?,?,?,?,?)""".trimMargin(), 10) {
    bindString(0, tourstopId)
    bindLong(1, created)
    bindBytes(2, signature)
    bindString(3, sigPersName)
    // Stored as the flag that selectUnsynced compares against 0, so passing false keeps the row in
    // that query.
    bindBoolean(4, synced)
    bindString(5, note)
    bindString(6, creatorId)
    bindString(7, locationId)
    bindString(8, creatorName)
    bindString(9, locationName)
  }.also {
      // Runs after the statement and tells every query registered for TourstopCompletion to
      // re-execute. Inside a transaction on this transacter, the notification waits until the
      // transaction ends.
      notifyQueries(574983948) { emit ->
      emit("TourstopCompletion")
    }
  }

    /**
     * An unknown id updates zero rows and returns 0 without an error, yet the notification below
     * still fires.
     */
    public fun markAsSynced(tourstopId: String): QueryResult<Long> = driver.execute(1113769804,
            """
    |UPDATE TourstopCompletion
    |SET synced = 1
    |WHERE tourstopId = ?
    """.trimMargin(), 1) {
    bindString(0, tourstopId)
  }.also {
      notifyQueries(1113769804) { emit ->
      emit("TourstopCompletion")
    }
  }

    /**
     * Keeps the bound stop id with the query, so each re-execution after a table notification
     * reads current rows for the same stop.
     */
    private inner class SelectByStopIdQuery<out T : Any>(
        public val tourstopId: String,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        /**
         * Listeners are keyed by table name, matching what the writers emit, so a write to any row
         * notifies this query, not just writes to this stop.
         */
        override fun addListener(listener: Query.Listener) {
            driver.addListener("TourstopCompletion", listener = listener)
        }

        override fun removeListener(listener: Query.Listener) {
            driver.removeListener("TourstopCompletion", listener = listener)
        }

        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(-2122720669,
            """
    |SELECT TourstopCompletion.tourstopId, TourstopCompletion.created, TourstopCompletion.signature, TourstopCompletion.sigPersName, TourstopCompletion.synced, TourstopCompletion.note, TourstopCompletion.creatorId, TourstopCompletion.locationId, TourstopCompletion.creatorName, TourstopCompletion.locationName FROM TourstopCompletion
    |WHERE tourstopId = ?
    """.trimMargin(), mapper, 1) {
    bindString(0, tourstopId)
  }

        override fun toString(): String = "TourstopCompletion.sq:selectByStopId"
    }
}
