/*
 * Describes the setTourCoordinates mutation as one non-null Boolean field with no nested
 * selections, so the response is just that flag.
 */
package de.tormetra.widrive.api.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import de.tormetra.widrive.api.type.GraphQLBoolean
import de.tormetra.widrive.api.type.Mutation

object SendCoordinatesMutationSelections {
  /**
   * Both arguments are bound to operation variables. The schema argument tourID is fed from a
   * variable spelled "tourId", so the two names differ in case and each must match its own side.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "setTourCoordinates",
      type = GraphQLBoolean.type.notNull()
    )
      .arguments(listOf(
        CompiledArgument.Builder(Mutation.__setTourCoordinates_feature)
          .value(CompiledVariable("feature"))
          .build(),
        CompiledArgument.Builder(Mutation.__setTourCoordinates_tourID)
          .value(CompiledVariable("tourId"))
          .build()
      ))
      .build()
  )
}
