/*
 * Reads and writes single string settings by name in the LocalAppSetting table. select returns a
 * lazy query over the value column and registers listeners under "LocalAppSetting". update writes
 * a name and value pair and then notifies that key.
 */
package de.tormetra.widrive.db

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver

class LocalAppSettingQueries(
  driver: SqlDriver
) : TransacterImpl(driver) {
  /**
   * Column 0 is read with !!, so a stored null value throws, while a missing name simply yields no
   * row.
   */
  public fun select(name: String): Query<String> = SelectQuery(name) { cursor ->
    cursor.getString(0)!!
  }

  public fun update(name: String, value_: String): QueryResult<Long> {
    // INSERT OR REPLACE replaces any row that conflicts on a unique constraint instead of failing,
    // so one call both creates and changes a setting.
    val result = driver.execute(245579714, """
        |INSERT OR REPLACE INTO LocalAppSetting(name, value)
        |VALUES (?, ?)
        """.trimMargin(), 2) {
          bindString(0, name)
          bindString(1, value_)
        }
    notifyQueries(245579714) { emit ->
      emit("LocalAppSetting")
    }
    return result
  }

  private inner class SelectQuery<out T : Any>(
    public val name: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("LocalAppSetting", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("LocalAppSetting", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(178404341,
        """SELECT value FROM LocalAppSetting WHERE name = ?""", mapper, 1) {
          bindString(0, name)
        }

    override fun toString(): String = "LocalAppSetting.sq:select"
  }
}
