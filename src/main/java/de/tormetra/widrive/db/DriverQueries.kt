/*
 * Declares SQLDelight lookups of drivers by NFC tag, returning Driver rows or whatever the mapper
 * builds.
 */
package de.tormetra.widrive.db

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

public interface DriverQueries : Transacter {
  public fun selectByNfcTag(nfcTag: String?): Query<Driver>

  /**
   * The mapper gets the four columns in table order, and T must be a non-null type.
   */
  public fun <T : Any> selectByNfcTag(nfcTag: String?, mapper: (
      id: String,
      nfcTag: String?,
      firstname: String?,
      lastname: String?
  ) -> T): Query<T>
}
