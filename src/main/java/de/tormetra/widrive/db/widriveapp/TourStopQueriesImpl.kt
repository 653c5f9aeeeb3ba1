/*
 * Builds read-only SQLDelight queries on the tour_stop table that find stops by tour id or a
 * single stop by its id. Each public method creates a private Query subclass that runs its SQL on
 * the shared SqlDriver when executed. Each cursor row is passed by position to a mapper, and the
 * plain overloads build Tour_stop. Each query kind keeps its own listener list here.
 */
package de.tormetra.widrive.db.widriveapp

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import de.tormetra.widrive.db.TourStopQueries
import de.tormetra.widrive.db.Tour_stop

internal class TourStopQueriesImpl(
  private val database: WiDriveDbImpl,
  private val driver: SqlDriver,
) : TransacterImpl(driver), TourStopQueries {
  /**
   * Every SelectByTourIdQuery registers its listeners in this list, kept apart from the selectById
   * list so that each query kind can be notified on its own.
   */
  internal val selectByTourId: MutableList<Query<*>> = copyOnWriteList()

  internal val selectById: MutableList<Query<*>> = copyOnWriteList()

  /**
   * The indexes assume the column order id, tour_id, location_id, orderIdx, tourstoptype_id; only id
   * is read with !!.
   */
  public override fun <T : Any> selectByTourId(tour_id: String?, mapper: (
    id: String,
    tour_id: String?,
    location_id: String?,
    orderIdx: Long?,
    tourstoptype_id: String?,
  ) -> T): Query<T> = SelectByTourIdQuery(tour_id) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1),
      cursor.getString(2),
      cursor.getLong(3),
      cursor.getString(4)
    )
  }

  /**
   * The mapper's tour_id_ parameter is renamed so that it does not shadow the method argument of
   * the same name.
   */
  public override fun selectByTourId(tour_id: String?): Query<Tour_stop> = selectByTourId(tour_id) {
      id, tour_id_, location_id, orderIdx, tourstoptype_id ->
    Tour_stop(
      id,
      tour_id_,
      location_id,
      orderIdx,
      tourstoptype_id
    )
  }

  public override fun <T : Any> selectById(id: String, mapper: (
    id: String,
    tour_id: String?,
    location_id: String?,
    orderIdx: Long?,
    tourstoptype_id: String?,
  ) -> T): Query<T> = SelectByIdQuery(id) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1),
      cursor.getString(2),
      cursor.getLong(3),
      cursor.getString(4)
    )
  }

  public override fun selectById(id: String): Query<Tour_stop> = selectById(id) { id_, tour_id,
      location_id, orderIdx, tourstoptype_id ->
    Tour_stop(
      id_,
      tour_id,
      location_id,
      orderIdx,
      tourstoptype_id
    )
  }

  private inner class SelectByTourIdQuery<out T : Any>(
    public val tour_id: String?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(selectByTourId, mapper) {
    /**
     * A null tour_id gives "WHERE tour_id IS ?" and so matches stops with no tour, whereas "=
     * NULL" would return nothing; the identifier is null because the SQL text depends on that
     * choice.
     */
    public override fun execute(): SqlCursor = driver.executeQuery(
      identifier = null,
      sql = """
          |SELECT * FROM tour_stop
          |WHERE tour_id ${if (tour_id == null) "IS" else "="} ?
          """.trimMargin(),
      parameters = 1
    ) {
      bindString(1, tour_id)
    }

    public override fun toString(): String = "TourStop.sq:selectByTourId"
  }

  private inner class SelectByIdQuery<out T : Any>(
    public val id: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(selectById, mapper) {
    /**
     * The text is constant, so this fixed identifier lets the driver cache and reuse the prepared
     * statement.
     */
    public override fun execute(): SqlCursor = driver.executeQuery(
      identifier = 144164389,
      sql = """
          |SELECT * FROM tour_stop
          |WHERE id = ?
          """.trimMargin(),
      parameters = 1
    ) {
      bindString(1, id)
    }

    public override fun toString(): String = "TourStop.sq:selectById"
  }
}
