/*
 * Declares the GeoJSONFeature custom scalar, mapped to kotlin.Any so its values arrive untyped.
 */
package de.tormetra.widrive.api.type

import com.apollographql.apollo.api.CustomScalarType

class GeoJSONFeature {
  companion object {
    val type: CustomScalarType = CustomScalarType(
      name = "GeoJSONFeature",
      className = "kotlin.Any"
    )
  }
}
