/*
 * Looks up driver rows by NFC tag and maps each row either through a caller-supplied function or
 * into a Driver. Each call returns a SelectByNfcTagQuery that runs its SQL through the shared
 * driver only when executed.
 */
package de.tormetra.widrive.db.widriveapp

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import de.tormetra.widrive.db.Driver
import de.tormetra.widrive.db.DriverQueries

internal class DriverQueriesImpl(
  private val database: WiDriveDbImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), DriverQueries {
  /**
   * Listener list handed to every SelectByNfcTagQuery; a query sits here while it has listeners,
   * so notifying this list makes them re-run.
   */
  internal val selectByNfcTag: MutableList<Query<*>> = copyOnWriteList()

  /**
   * SELECT * fixes the column order, so the indexes follow the table; id is read with !! and must
   * never be null.
   */
  override fun <T : Any> selectByNfcTag(nfcTag: String?, mapper: (
      id: String,
      nfcTag: String?,
      firstname: String?,
      lastname: String?
  ) -> T): Query<T> = SelectByNfcTagQuery(nfcTag) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1),
      cursor.getString(2),
      cursor.getString(3)
    )
  }

  override fun selectByNfcTag(nfcTag: String?): Query<Driver> = selectByNfcTag(nfcTag) { id,
      nfcTag_, firstname, lastname ->
    Driver(
      id,
      nfcTag_,
      firstname,
      lastname
    )
  }

  /**
   * Passes null as the statement identifier because the SQL text differs between the IS and =
   * forms.
   */
  private inner class SelectByNfcTagQuery<out T : Any>(
    public val nfcTag: String?,
    mapper: (SqlCursor) -> T
  ) : Query<T>(selectByNfcTag, mapper) {
    // A null tag has to be matched with IS, since "= NULL" never matches
    override fun execute(): SqlCursor =
        driver.executeQuery(null,
        """
            |SELECT * FROM driver
            |WHERE nfcTag ${ if (nfcTag == null) "IS" else "=" } ?
            """.trimMargin(), 1) {
      // A null tag is bound as well, pairing with IS to match rows without a tag.
      this.bindString(1, nfcTag)
    }

    override fun toString(): String = "Driver.sq:selectByNfcTag"
  }
}
