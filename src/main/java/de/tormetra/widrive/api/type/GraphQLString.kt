/*
 * Declares the GraphQL String scalar and maps it to kotlin.String.
 */
package de.tormetra.widrive.api.type

import com.apollographql.apollo.api.CustomScalarType

class GraphQLString {
  companion object {
    val type: CustomScalarType = CustomScalarType(
      name = "String",
      className = "kotlin.String"
    )
  }
}
