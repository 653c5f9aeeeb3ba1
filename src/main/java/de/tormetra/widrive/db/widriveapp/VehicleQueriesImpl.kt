/*
 * Reads vehicle rows through SQLDelight, either one row by id or many rows by a collection of ids.
 * The generic selects wrap a caller mapper over cursor columns 0 and 1, and the plain overloads
 * map rows to Vehicle. Both kinds of query are inner Query subclasses that bind their arguments
 * again on each execute. Each query joins the listener list of its name, so it can be re-run when
 * that list is notified.
 */
package de.tormetra.widrive.db.widriveapp

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

import de.tormetra.widrive.db.Vehicle
import de.tormetra.widrive.db.VehicleQueries

internal class VehicleQueriesImpl(
  private val database: WiDriveDbImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), VehicleQueries {
  /**
   * A single list is shared by every SelectByIdsQuery, whichever id collection it holds.
   */
  internal val selectByIds: MutableList<Query<*>> = copyOnWriteList()

  internal val selectById: MutableList<Query<*>> = copyOnWriteList()

  /**
   * The !! assumes column 0, id, is never null. Column 1, licenseplate, may be null.
   */
  override fun <T : Any> selectByIds(id: Collection<String>, mapper: (id: String, licenseplate: String?) -> T): Query<T> = SelectByIdsQuery(id) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)
    )
  }

  override fun selectByIds(id: Collection<String>): Query<Vehicle> = selectByIds(id) { id_, licenseplate ->
    Vehicle(
      id_,
      licenseplate
    )
  }

  override fun <T : Any> selectById(id: String, mapper: (id: String, licenseplate: String?) -> T):
      Query<T> = SelectByIdQuery(id) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)
    )
  }

  override fun selectById(id: String): Query<Vehicle> = selectById(id) { id_, licenseplate ->
    Vehicle(
      id_,
      licenseplate
    )
  }

  private inner class SelectByIdsQuery<out T : Any>(
    private val id: Collection<String>,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectByIds, mapper) {
    override fun execute(): SqlCursor {
      // Builds one placeholder per id. For example, three ids give (?,?,?), which the loop below
      // fills at indexes 1 to 3.
      val idIndexes = createArguments(count = id.size)
      // The statement text depends on the number of ids, so it gets no cache identifier.
      return driver.executeQuery(null, """
      |SELECT * FROM vehicle
      |WHERE id IN $idIndexes
      """.trimMargin(), id.size) {
        // Parameters are 1-based, hence index + 1. An empty collection binds nothing, and a
        // repeated id still matches its row only once.
        id.forEachIndexed { index, id_ ->
          bindString(index + 1, id_)
        }
      }
    }

    override fun toString(): String = "Vehicle.sq:selectByIds"
  }

  private inner class SelectByIdQuery<out T : Any>(
    private val id: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectById, mapper) {
    /**
     * Unlike selectByIds, this statement text never changes, so it can carry a cache identifier.
     * The 1 is the parameter count.
     */
    override fun execute(): SqlCursor = driver.executeQuery(1585587033, """
    |SELECT * FROM vehicle
    |WHERE id = ?
    """.trimMargin(), 1) {
      bindString(1, id)
    }

    override fun toString(): String = "Vehicle.sq:selectById"
  }
}
