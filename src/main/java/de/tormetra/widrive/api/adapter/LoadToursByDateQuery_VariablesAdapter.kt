/*
 * Writes LoadToursByDateQuery's variables as JSON: the single name date followed by its value as a
 * plain string. withDefaultValues is not read.
 */
package de.tormetra.widrive.api.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

import de.tormetra.widrive.api.LoadToursByDateQuery

object LoadToursByDateQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    `value`: LoadToursByDateQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("date")
    StringAdapter.toJson(writer, customScalarAdapters, value.date)
  }
}
