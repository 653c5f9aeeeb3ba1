/*
 * Declares the GraphQL Boolean scalar and maps it to kotlin.Boolean.
 */
package de.tormetra.widrive.api.type

import com.apollographql.apollo.api.CustomScalarType

class GraphQLBoolean {
  companion object {
    val type: CustomScalarType = CustomScalarType(
      name = "Boolean",
      className = "kotlin.Boolean"
    )
  }
}
