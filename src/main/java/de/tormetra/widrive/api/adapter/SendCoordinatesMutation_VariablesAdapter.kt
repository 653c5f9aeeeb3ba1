/*
 * Writes the mutation's variables into a JSON object the caller has already opened: tourId as a
 * string, then feature through AnyAdapter, which serializes whatever value it holds, such as maps,
 * lists or primitives.
 */
package de.tormetra.widrive.api.adapter

import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

import de.tormetra.widrive.api.SendCoordinatesMutation

object SendCoordinatesMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    value: SendCoordinatesMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("tourId")
    StringAdapter.toJson(writer, customScalarAdapters, value.tourId)
    writer.name("feature")
    AnyAdapter.toJson(writer, customScalarAdapters, value.feature)
  }
}
