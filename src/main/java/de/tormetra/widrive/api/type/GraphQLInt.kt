/*
 * Declares the GraphQL Int scalar, mapped to kotlin.Int.
 */
package de.tormetra.widrive.api.type

import com.apollographql.apollo.api.CustomScalarType

class GraphQLInt {
  companion object {
    val type: CustomScalarType = CustomScalarType(
      name = "Int",
      className = "kotlin.Int"
    )
  }
}
