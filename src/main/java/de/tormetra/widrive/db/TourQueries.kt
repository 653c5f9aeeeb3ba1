/*
 * Declares SQLDelight tour lookups, either the tours of one driver on one date or one tour by id.
 * Each returns Tour rows or mapper-built values, with date handled as a LocalDate.
 */
package de.tormetra.widrive.db

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter
import kotlinx.datetime.LocalDate

public interface TourQueries : Transacter {
  public fun selectByDriverIdAndDate(driver_id: String?, date: LocalDate?): Query<Tour>

  /**
   * Filters on both driver_id and date, and the mapper receives date already decoded to a
   * LocalDate.
   */
  public fun <T : Any> selectByDriverIdAndDate(
    driver_id: String?,
    date: LocalDate?,
    mapper: (
      id: String,
      tour_number: Long?,
      label: String?,
      date: LocalDate?,
      driver_id: String?,
      vehicle_id: String?
    ) -> T
  ): Query<T>

  /**
   * Selects by id, the only non-null column of Tour.
   */
  public fun selectById(id: String): Query<Tour>

  public fun <T : Any> selectById(id: String, mapper: (
      id: String,
      tour_number: Long?,
      label: String?,
      date: LocalDate?,
      driver_id: String?,
      vehicle_id: String?
  ) -> T): Query<T>
}
