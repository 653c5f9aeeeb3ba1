/*
 * Declares the GraphQL ID scalar, represented in Kotlin as a plain String.
 */
package de.tormetra.widrive.api.type

import com.apollographql.apollo.api.CustomScalarType

class GraphQLID {
  companion object {
    val type: CustomScalarType = CustomScalarType(
      name = "ID",
      className = "kotlin.String"
    )
  }
}
