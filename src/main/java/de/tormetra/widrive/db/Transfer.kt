/*
 * Immutable row tying a transfer to a tour stop id, with an optional end time.
 */
package de.tormetra.widrive.db

data class Transfer (
    val id: String,
    val tourstop_id: String?,
    val endtime: Long?
) {
    override fun toString(): String = """
  |Transfer [
  |  id: $id
  |  tourstop_id: $tourstop_id
  |  endtime: $endtime
  |]
  """.trimMargin()
}
