/*
 * Immutable row linking a tour, location and stop type, with an optional order index.
 */
package de.tormetra.widrive.db

data class Tour_stop (
    val id: String,
    val tour_id: String?,
    val location_id: String?,
    val orderIdx: Long?,
    val tourstoptype_id: String?
) {
    /**
     * trimMargin drops indentation up to each bar.
     */
    override fun toString(): String = """
  |Tour_stop [
  |  id: $id
  |  tour_id: $tour_id
  |  location_id: $location_id
  |  orderIdx: $orderIdx
  |  tourstoptype_id: $tourstoptype_id
  |]
  """.trimMargin()
}
