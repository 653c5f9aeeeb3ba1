/*
 * Reads and writes AmountUserNote rows, each holding an amountId, an optional note, a creator name
 * and created/updated timestamps. Each select returns a Query whose row mapper turns cursor
 * columns 0–4 into caller values or AmountUserNote. The two inner Query classes run the SQL and
 * subscribe to the driver under the AmountUserNote key. Insert, update and delete each run one
 * statement and then emit that same key, so live selects re-run after any write.
 */
package de.tormetra.widrive.db

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

public class AmountUserNoteQueries(
    driver: SqlDriver,
) : TransacterImpl(driver) {
    /**
     * Column reads follow the SELECT order in the inner query classes. amountId is read with !!,
     * so a null in that column throws; the other four may be null. The mapper runs once per row
     * when the Query executes, not when this method is called.
     */
    public fun <T : Any> selectAmountUserNotesByAmountIds(amountId: Collection<String>, mapper:
            (
        amountId: String,
        note: String?,
        creatorPersonName: String?,
        createdAt: String?,
        updatedAt: String?,
    ) -> T): Query<T> = SelectAmountUserNotesByAmountIdsQuery(amountId) { cursor ->
        mapper(
            cursor.getString(0)!!,
            cursor.getString(1),
            cursor.getString(2),
            cursor.getString(3),
            cursor.getString(4)
        )
    }

    /**
     * Same query, with each row built into AmountUserNote from the five columns in order.
     */
    public fun selectAmountUserNotesByAmountIds(amountId: Collection<String>): Query<AmountUserNote> =
            selectAmountUserNotesByAmountIds(amountId) { amountId_, note, creatorPersonName, createdAt,
            updatedAt ->
        AmountUserNote(
            amountId_,
            note,
            creatorPersonName,
            createdAt,
            updatedAt
        )
    }

    /**
     * Single-id variant with the same column mapping; the WHERE uses equality, so it returns every
     * row sharing that amountId.
     */
    public fun <T : Any> selectAmountUserNoteByAmountId(amountId: String, mapper: (
        amountId: String,
        note: String?,
        creatorPersonName: String?,
        createdAt: String?,
        updatedAt: String?,
    ) -> T): Query<T> = SelectAmountUserNoteByAmountIdQuery(amountId) { cursor ->
        mapper(
            cursor.getString(0)!!,
            cursor.getString(1),
            cursor.getString(2),
            cursor.getString(3),
            cursor.getString(4)
        )
    }

    public fun selectAmountUserNoteByAmountId(amountId: String): Query<AmountUserNote> =
            selectAmountUserNoteByAmountId(amountId) { amountId_, note, creatorPersonName, createdAt,
            updatedAt ->
        AmountUserNote(
            amountId_,
            note,
            creatorPersonName,
            createdAt,
            updatedAt
        )
    }

    /**
     * Removes every row with this amountId; the result is the driver's count of affected rows,
     * zero when nothing matched.
     */
    public fun deleteAmountUserNoteByAmountId(amountId: String): QueryResult<Long> {
        val result = driver.execute(-1573978468, """
        |DELETE FROM AmountUserNote
        |WHERE amountId = ?
        """.trimMargin(), 1) {
            bindString(0, amountId)
        }
        // Both select queries listen on this key, so without this emit, observed results would
        // stay stale.
        notifyQueries(-1573978468) { emit ->
            emit("AmountUserNote")
        }
        return result
    }

    public fun insertAmountUserNote(
        amountId: String,
        note: String?,
        creatorPersonName: String?,
        createdAt: String?,
        updatedAt: String?,
    ): QueryResult<Long> {
        // Plain INSERT: nothing here checks for an existing note with the same amountId, so the
        // caller chooses between this and updateAmountUserNote.
        val result = driver.execute(66414720, """
        |INSERT INTO AmountUserNote(
        |    amountId, note, creatorPersonName,createdAt, updatedAt
        |) VALUES (?, ?, ?, ?,?)
        """.trimMargin(), 5) {
            bindString(0, amountId)
            bindString(1, note)
            bindString(2, creatorPersonName)
            bindString(3, createdAt)
            bindString(4, updatedAt)
        }
        notifyQueries(66414720) { emit ->
            emit("AmountUserNote")
        }
        return result
    }

    /**
     * Only note and updatedAt change, while creatorPersonName and createdAt keep their stored
     * values. amountId comes last to match the WHERE placeholder.
     */
    public fun updateAmountUserNote(
        note: String?,
        updatedAt: String?,
        amountId: String,
    ): QueryResult<Long> {
        val result = driver.execute(854917776, """
        |UPDATE AmountUserNote
        |SET
        |  note = ?,
        |  updatedAt = ?
        |WHERE amountId = ?
        """.trimMargin(), 3) {
            bindString(0, note)
            bindString(1, updatedAt)
            bindString(2, amountId)
        }
        notifyQueries(854917776) { emit ->
            emit("AmountUserNote")
        }
        return result
    }

    private inner class SelectAmountUserNotesByAmountIdsQuery<out T : Any>(
        public val amountId: Collection<String>,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        /**
         * Registers under the same table name that the write methods emit.
         */
        override fun addListener(listener: Listener) {
            driver.addListener("AmountUserNote", listener = listener)
        }

        override fun removeListener(listener: Listener) {
            driver.removeListener("AmountUserNote", listener = listener)
        }

        /**
         * The IN list gets one placeholder per id: three ids give (?,?,?), bound at indexes 0–2.
         * The identifier is null because the SQL text changes with the id count.
         */
        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
                driver.executeQuery(null, """
        |SELECT AmountUserNote.amountId, AmountUserNote.note, AmountUserNote.creatorPersonName, AmountUserNote.createdAt, AmountUserNote.updatedAt FROM AmountUserNote
        |WHERE amountId IN ${createArguments(count = amountId.size)}
        """.trimMargin(), mapper, amountId.size) {
            amountId.forEachIndexed { index, amountId_ ->
                bindString(index, amountId_)
            }
        }

        override fun toString(): String = "AmountUserNote.sq:selectAmountUserNotesByAmountIds"
    }

    private inner class SelectAmountUserNoteByAmountIdQuery<out T : Any>(
        public val amountId: String,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(mapper) {
        override fun addListener(listener: Listener) {
            driver.addListener("AmountUserNote", listener = listener)
        }

        override fun removeListener(listener: Listener) {
            driver.removeListener("AmountUserNote", listener = listener)
        }

        /**
         * Fixed SQL, so a numeric identifier is passed, unlike the collection query.
         */
        override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
                driver.executeQuery(1270024941, """SELECT AmountUserNote.amountId, AmountUserNote.note, AmountUserNote.creatorPersonName, AmountUserNote.createdAt, AmountUserNote.updatedAt FROM AmountUserNote
        |WHERE amountId = ?""".trimMargin(), mapper, 1) {
            bindString(0, amountId)
        }

        override fun toString(): String = "AmountUserNote.sq:selectAmountUserNoteByAmountId"
    }
}
