/*
 * Declares SQLDelight reads of tour stop types, either every row or one by id, as Tour_stop_type
 * rows or mapper-built values.
 */
package de.tormetra.widrive.db

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

public interface TourStopTypeQueries : Transacter {
  public fun selectAll(): Query<Tour_stop_type>

  /**
   * id is never null; label may be.
   */
  public fun <T : Any> selectAll(mapper: (
      id: String,
      label: String?
  ) -> T): Query<T>

  public fun selectById(id: String): Query<Tour_stop_type>

  /**
   * Passes the same two columns as selectAll but keeps only the row with the given id.
   */
  public fun <T : Any> selectById(id: String, mapper: (
      id: String,
      label: String?
  ) -> T): Query<T>
}
