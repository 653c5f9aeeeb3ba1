/*
 * Describes the GraphQL Mutation root type and the arguments of its fields. Each constant's name
 * joins a field and one of its arguments, as in createDeliveryNote's input.
 */
package de.tormetra.widrive.api.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class Mutation {
  companion object {
    val __createDeliveryNote_input: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder(name = "input").build()

    /**
     * setTourCoordinates takes two arguments, tourID and feature, so it has two constants.
     */
    val __setTourCoordinates_tourID: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder(name = "tourID").build()

    val __setTourCoordinates_feature: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder(name = "feature").build()

    val type: ObjectType = ObjectType.Builder(name = "Mutation").build()
  }
}
