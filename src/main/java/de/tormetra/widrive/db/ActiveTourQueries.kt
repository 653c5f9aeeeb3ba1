/*
 * Reads the ActiveTour table through a caller-supplied mapper, inserts rows that replace any
 * conflicting row, and clears the table. Each write notifies listeners registered under the
 * "ActiveTour" key, so live getActiveTour queries run again.
 */
package de.tormetra.widrive.db

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver

class ActiveTourQueries(
  driver: SqlDriver
) : TransacterImpl(driver) {
  /**
   * Both columns are read with !!, so a NULL in either column throws while the row is being
   * mapped.
   */
  public fun <T : Any> getActiveTour(mapper: (tourId: String, created: Long) -> T): Query<T> = Query(
      identifier = 1368480793,
      queryKeys = arrayOf("ActiveTour"),
      driver = driver,
      fileName = "ActiveTour.sq",
      label = "getActiveTour",
      query = """SELECT ActiveTour.tourId, ActiveTour.created FROM ActiveTour""",
      mapper = { cursor ->
        mapper(
          cursor.getString(0)!!,
          cursor.getLong(1)!!
        )
      }
    )

  public fun getActiveTour(): Query<ActiveTour> = getActiveTour { tourId, created ->
      ActiveTour(
          tourId,
          created
      )
  }

  public fun insert(tourId: String, created: Long): QueryResult<Long> {
      // With INSERT OR REPLACE, a row that conflicts on a unique key is deleted and written again
      // instead of failing the insert.
      val result = driver.execute(-1822955340, """INSERT OR REPLACE INTO ActiveTour VALUES (?,?)""", 2) {
        bindString(0, tourId)
        bindLong(1, created)
      }
      // This runs after the write, so observers that re-query see the new row.
      notifyQueries(-1822955340) { emit ->
        emit("ActiveTour")
      }
      return result
  }

  public fun deleteActiveTours(): QueryResult<Long> {
      val result = driver.execute(-1101185489, """DELETE FROM ActiveTour""", 0)
      notifyQueries(-1101185489) { emit ->
        emit("ActiveTour")
      }
      return result
  }
}
