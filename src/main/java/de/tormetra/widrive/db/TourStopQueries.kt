/*
 * Declares SQLDelight lookups of tour stops, either one stop by id or every stop of a tour. Each
 * returns Tour_stop rows or values built by the mapper.
 */
package de.tormetra.widrive.db

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

public interface TourStopQueries : Transacter {
  public fun selectById(id: String): Query<Tour_stop>

  /**
   * The mapper takes five columns: id, tour_id, location_id, orderIdx and tourstoptype_id. Only id
   * is non-null.
   */
  public fun <T : Any> selectById(id: String, mapper: (
      id: String,
      tour_id: String?,
      location_id: String?,
      orderIdx: Long?,
      tourstoptype_id: String?
  ) -> T): Query<T>

  /**
   * Returns Tour_stop rows directly, while the overload below builds any other type.
   */
  public fun selectByTourId(tour_id: String?): Query<Tour_stop>

  /**
   * A null tour_id selects the stops that have no tour.
   */
  public fun <T : Any> selectByTourId(tour_id: String?, mapper: (
      id: String,
      tour_id: String?,
      location_id: String?,
      orderIdx: Long?,
      tourstoptype_id: String?
  ) -> T): Query<T>
}
