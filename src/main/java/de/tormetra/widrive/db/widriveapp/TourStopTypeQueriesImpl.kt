/*
 * Reads the tour_stop_type table through SQLDelight. Each generic select builds a lazy Query whose
 * mapper turns a cursor row into the caller's type, and each plain overload supplies a mapper that
 * builds Tour_stop_type. selectAll uses the library Query with a fixed statement, while selectById
 * uses an inner subclass that binds its id on every execute. Each query joins the listener list of
 * its name.
 */
package de.tormetra.widrive.db.widriveapp

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

import de.tormetra.widrive.db.TourStopTypeQueries
import de.tormetra.widrive.db.Tour_stop_type

/**
 * Generated accessor for tour_stop_type. Columns are read by position, so id must stay column 0
 * and label column 1 of SELECT *.
 */
internal class TourStopTypeQueriesImpl(
  private val database: WiDriveDbImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), TourStopTypeQueries {
  /**
   * Queries from selectAll join this list when they get listeners, and notifying the list makes
   * them re-run. copyOnWriteList allows it to be iterated while queries are added or removed.
   */
  internal val selectAll: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Shared by every SelectByIdQuery, whatever id it binds.
   */
  internal val selectById: MutableList<Query<*>> = copyOnWriteList()

  /**
   * The !! assumes the id column is never null. Label may be null.
   */
  override fun <T : Any> selectAll(mapper: (id: String, label: String?) -> T): Query<T> = Query(-1931774892, selectAll, driver, "TourStopType.sq", "selectAll", "SELECT * FROM tour_stop_type") { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)
    )
  }

  override fun selectAll(): Query<Tour_stop_type> = selectAll { id, label ->
    Tour_stop_type(
      id,
      label
    )
  }

  override fun <T : Any> selectById(id: String, mapper: (id: String, label: String?) -> T):
      Query<T> = SelectByIdQuery(id) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)
    )
  }

  override fun selectById(id: String): Query<Tour_stop_type> = selectById(id) { id_, label ->
    Tour_stop_type(
      id_,
      label
    )
  }

  private inner class SelectByIdQuery<out T : Any>(
    private val id: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectById, mapper) {
    /**
     * The number is the statement's cache identifier, and 1 is the count of parameters to bind.
     */
    override fun execute(): SqlCursor = driver.executeQuery(244561791, """
    |SELECT * FROM tour_stop_type
    |WHERE id = ?
    """.trimMargin(), 1) {
      // Parameters are 1-based, so the single ? is index 1.
      bindString(1, id)
    }

    override fun toString(): String = "TourStopType.sq:selectById"
  }
}
