/*
 * Builds read-only SQLDelight queries on the tour table that find a row by id or by driver and
 * date. Each public method wraps a private Query subclass. Its execute() runs the SQL on the
 * shared SqlDriver, and its mapper turns each cursor row into the caller's T, or into Tour through
 * the plain overloads. Dates are stored as strings and go through database.tourAdapter.dateAdapter
 * both when bound and when read.
 */
package de.tormetra.widrive.db.widriveapp

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import de.tormetra.widrive.db.Tour
import de.tormetra.widrive.db.TourQueries
import kotlinx.datetime.LocalDate

internal class TourQueriesImpl(
  private val database: WiDriveDbImpl,
  private val driver: SqlDriver,
) : TransacterImpl(driver), TourQueries {
  /**
   * Every SelectByIdQuery hands this list to Query as its listener list, so a notification sent to
   * this list reaches every live id lookup.
   */
  internal val selectById: MutableList<Query<*>> = copyOnWriteList()

  internal val selectByDriverIdAndDate: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Columns are read by position, which holds only while SELECT * returns id, tour_number, label,
   * date, driver_id, vehicle_id in that order; a null date string skips the adapter and gives
   * null.
   */
  public override fun <T : Any> selectById(id: String, mapper: (
    id: String,
    tour_number: Long?,
    label: String?,
    date: LocalDate?,
    driver_id: String?,
    vehicle_id: String?,
  ) -> T): Query<T> = SelectByIdQuery(id) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1),
      cursor.getString(2),
      cursor.getString(3)?.let { database.tourAdapter.dateAdapter.decode(it) },
      cursor.getString(4),
      cursor.getString(5)
    )
  }

  public override fun selectById(id: String): Query<Tour> = selectById(id) { id_, tour_number, label,
      date, driver_id, vehicle_id ->
    Tour(
      id_,
      tour_number,
      label,
      date,
      driver_id,
      vehicle_id
    )
  }

  public override fun <T : Any> selectByDriverIdAndDate(driver_id: String?, date: LocalDate?, mapper: (
    id: String,
    tour_number: Long?,
    label: String?,
    date: LocalDate?,
    driver_id: String?,
    vehicle_id: String?,
  ) -> T): Query<T> = SelectByDriverIdAndDateQuery(driver_id, date) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getLong(1),
      cursor.getString(2),
      cursor.getString(3)?.let { database.tourAdapter.dateAdapter.decode(it) },
      cursor.getString(4),
      cursor.getString(5)
    )
  }

  public override fun selectByDriverIdAndDate(driver_id: String?, date: LocalDate?): Query<Tour> =
      selectByDriverIdAndDate(driver_id, date) { id, tour_number, label, date_, driver_id_, vehicle_id ->
    Tour(
      id,
      tour_number,
      label,
      date_,
      driver_id_,
      vehicle_id
    )
  }

  private inner class SelectByIdQuery<out T : Any>(
    public val id: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(selectById, mapper) {
    /**
     * The SQL text never changes, so one fixed identifier lets the driver reuse one prepared
     * statement for all id lookups.
     */
    public override fun execute(): SqlCursor = driver.executeQuery(
      identifier = 282327299,
      sql = """
          |SELECT * FROM tour
          |WHERE id = ?
          """.trimMargin(),
      parameters = 1
    ) {
      bindString(1, id)
    }

    public override fun toString(): String = "Tour.sq:selectById"
  }

  private inner class SelectByDriverIdAndDateQuery<out T : Any>(
    public val driver_id: String?,
    public val date: LocalDate?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(selectByDriverIdAndDate, mapper) {
    /**
     * SQL "= NULL" matches no row, so a null argument switches that test to IS: driver_id null
     * with a date gives "WHERE driver_id IS ? AND date = ?", which finds tours with no driver on
     * that day; because the text varies, the identifier is null and no statement is cached.
     */
    public override fun execute(): SqlCursor = driver.executeQuery(
      identifier = null,
      sql = """
          |SELECT * FROM tour
          |WHERE driver_id ${if (driver_id == null) "IS" else "="} ?
          |AND date ${if (date != null) "=" else "IS"} ?
          """.trimMargin(),
      parameters = 2
    ) {
      bindString(1, driver_id)
      // The date is bound in the adapter's string form so that it compares with the stored column
      // text.
      bindString(2, date?.let { database.tourAdapter.dateAdapter.encode(it) })
    }

    public override fun toString(): String = "Tour.sq:selectByDriverIdAndDate"
  }
}
