/*
 * Reads location rows by one id or by a set of ids and maps each row through a caller-supplied
 * function or into a Location. Each lookup returns a query object that runs its SQL through the
 * shared driver only on execution, and the two kinds keep separate listener lists.
 */
package de.tormetra.widrive.db.widriveapp

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import de.tormetra.widrive.db.Location
import de.tormetra.widrive.db.LocationQueries

internal class LocationQueriesImpl(
  private val database: WiDriveDbImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), LocationQueries {
  /**
   * A query of the matching kind sits in its list while it has listeners.
   */
  internal val selectByIds: MutableList<Query<*>> = copyOnWriteList()

  internal val selectById: MutableList<Query<*>> = copyOnWriteList()

  /**
   * SELECT * fixes the column order (id, lat, lng, address), and a null id fails at the !! cast.
   */
  override fun <T : Any> selectByIds(id: Collection<String>,
      mapper: (
      id: String,
      lat: Double?,
      lng: Double?,
      address: String?
  ) -> T): Query<T> = SelectByIdsQuery(id) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getDouble(1),
      cursor.getDouble(2),
      cursor.getString(3)
    )
  }

  override fun selectByIds(id: Collection<String>): Query<Location> = selectByIds(id) { id_,
      lat, lng, address ->
    Location(
      id_,
      lat,
      lng,
      address
    )
  }

  override fun <T : Any> selectById(id: String, mapper: (
      id: String,
      lat: Double?,
      lng: Double?,
      address: String?
  ) -> T): Query<T> = SelectByIdQuery(id) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getDouble(1),
      cursor.getDouble(2),
      cursor.getString(3)
    )
  }

  override fun selectById(id: String): Query<Location> = selectById(id) { id_, lat, lng,
      address ->
    Location(
      id_,
      lat,
      lng,
      address
    )
  }

  private inner class SelectByIdsQuery<out T : Any>(
    public val id: Collection<String>,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectByIds, mapper) {
    override fun execute(): SqlCursor {
      // createArguments builds one placeholder per id, so three ids give (?, ?, ?), bound at
      // indexes 1 to 3 below.
      val idIndexes = createArguments(count = id.size)
      // A null identifier keeps this statement out of the driver's cache, since its text changes
      // with the id count.
      return driver.executeQuery(null, """
          |SELECT * FROM location
          |WHERE  id IN $idIndexes
          """.trimMargin(), id.size) {
            // SQL parameters count from 1, hence index + 1.
            id.forEachIndexed { index, id ->
              bindString(index + 1, id)
            }
          }
    }

    override fun toString(): String = "Location.sq:selectByIds"
  }

  private inner class SelectByIdQuery<out T : Any>(
    public val id: String,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectById, mapper) {
    /**
     * A fixed identifier lets the driver reuse the prepared statement, as this SQL text never
     * changes.
     */
    override fun execute(): SqlCursor = driver.executeQuery(243476512, """SELECT * FROM location
        |WHERE id = ?""".trimMargin(), 1) {
          this.bindString(1, id)
        }

    override fun toString(): String = "Location.sq:selectById"
  }
}
