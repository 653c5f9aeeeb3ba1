/*
 * Writes GetPersonByIdQuery's variables as JSON: the single name personId followed by its value as
 * an int. withDefaultValues is not read.
 */
package de.tormetra.widrive.api.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonWriter

import de.tormetra.widrive.api.GetPersonByIdQuery

object GetPersonByIdQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    `value`: GetPersonByIdQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("personId")
    IntAdapter.toJson(writer, customScalarAdapters, value.personId)
  }
}
