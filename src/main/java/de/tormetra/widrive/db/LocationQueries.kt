/*
 * Declares SQLDelight location lookups by one id or by a collection of ids, each returning
 * Location rows or mapper-built values.
 */
package de.tormetra.widrive.db

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

public interface LocationQueries : Transacter {
  public fun selectById(id: String): Query<Location>

  public fun <T : Any> selectById(id: String, mapper: (
      id: String,
      lat: Double?,
      lng: Double?,
      address: String?
  ) -> T): Query<T>

  /**
   * Takes a whole collection of ids and returns a single Query for all of them.
   */
  public fun selectByIds(id: Collection<String>): Query<Location>

  public fun <T : Any> selectByIds(id: Collection<String>, mapper: (
      id: String,
      lat: Double?,
      lng: Double?,
      address: String?
  ) -> T): Query<T>
}
