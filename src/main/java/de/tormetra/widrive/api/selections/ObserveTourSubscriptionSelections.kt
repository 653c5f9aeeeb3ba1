/*
 * Describes the observeTour subscription: a single non-null TourChangedEvent field whose tourId
 * argument comes from the operation variable "tourId", and from which only the event's tourId is
 * read.
 */
package de.tormetra.widrive.api.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import de.tormetra.widrive.api.type.GraphQLInt
import de.tormetra.widrive.api.type.Subscription
import de.tormetra.widrive.api.type.TourChangedEvent

object ObserveTourSubscriptionSelections {
  /**
   * Uses the positional Builder form; tourId here is a nullable Int.
   */
  private val observeTourSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("tourId", GraphQLInt.type).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "observeTour",
      type = TourChangedEvent.type.notNull()
    )
      .arguments(listOf(
        CompiledArgument.Builder(Subscription.__observeTour_tourId)
          .value(CompiledVariable("tourId"))
          .build()
      ))
      .selections(observeTourSelections)
      .build()
  )
}
