/*
 * Reads, upserts and deletes Authentication rows. Every write emits the Authentication key, so a
 * Query from selectAll, registered under that table, re-runs.
 */
package de.tormetra.widrive.db

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver

public class AuthenticationQueries(
    driver: SqlDriver,
) : TransacterImpl(driver) {
    /**
     * driverId is read with !!, so a null there throws; nfcTag may be null.
     */
    public fun <T : Any> selectAll(mapper: (driverId: String, nfcTag: String?) -> T): Query<T> =
            Query(-443503376, arrayOf("Authentication"), driver, "Authentication.sq",
            "selectAll", """SELECT Authentication.driverId, Authentication.nfcTag FROM Authentication""") { cursor ->
        mapper(
            cursor.getString(0)!!,
            cursor.getString(1)
        )
    }

    public fun selectAll(): Query<Authentication> = selectAll { driverId, nfcTag ->
        Authentication(
            driverId,
            nfcTag
        )
    }

    /**
     * VALUES has no column list, so the arguments bind in table column order. A row that conflicts
     * on a unique key is replaced instead of failing.
     */
    public fun insertOrReplace(driverId: String, nfcTag: String?): QueryResult<Long> {
        val result = driver.execute(1288059459, """
        |INSERT OR REPLACE INTO Authentication
        |VALUES (?, ?)
        """.trimMargin(), 2) {
            bindString(0, driverId)
            bindString(1, nfcTag)
        }
        notifyQueries(1288059459) { emit ->
            emit("Authentication")
        }
        return result
    }

    public fun delete(driverId: String): QueryResult<Long> {
        // IS behaves like = here because driverId is never null; the result counts deleted rows.
        val result = driver.execute(732558240, """
        |DELETE FROM Authentication
        |WHERE driverId IS ?
        """.trimMargin(), 1) {
            bindString(0, driverId)
        }
        notifyQueries(732558240) { emit ->
            emit("Authentication")
        }
        return result
    }
}
