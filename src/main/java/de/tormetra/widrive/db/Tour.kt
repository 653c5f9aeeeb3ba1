/*
 * Holds one tour row whose date is a kotlinx LocalDate rather than raw text, along with the
 * adapter that converts it.
 */
package de.tormetra.widrive.db

import com.squareup.sqldelight.ColumnAdapter
import kotlinx.datetime.LocalDate

public data class Tour(
  public val id: String,
  public val tour_number: Long?,
  public val label: String?,
  public val date: LocalDate?,
  public val driver_id: String?,
  public val vehicle_id: String?
) {
  override fun toString(): String = """
  |Tour [
  |  id: $id
  |  tour_number: $tour_number
  |  label: $label
  |  date: $date
  |  driver_id: $driver_id
  |  vehicle_id: $vehicle_id
  |]
  """.trimMargin()

  /**
   * Carries the ColumnAdapter that turns date into a stored String and back, which SQLDelight
   * needs when the database is built.
   */
  public class Adapter(
    public val dateAdapter: ColumnAdapter<LocalDate, String>
  )
}
