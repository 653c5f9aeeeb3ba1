/*
 * Serializes the variables of ObserveTourSubscription into a JSON writer: the single variable is
 * written under the name tourId and its value as an Int through IntAdapter, whatever
 * withDefaultValues says.
 */
package de.tormetra.widrive.api.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonWriter

import de.tormetra.widrive.api.ObserveTourSubscription

object ObserveTourSubscription_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    `value`: ObserveTourSubscription,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("tourId")
    IntAdapter.toJson(writer, customScalarAdapters, value.tourId)
  }
}
