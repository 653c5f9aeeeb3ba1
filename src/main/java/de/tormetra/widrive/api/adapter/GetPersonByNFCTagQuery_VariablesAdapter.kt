/*
 * Writes GetPersonByNFCTagQuery's variables as JSON: the single name nfctag followed by its value
 * as a string. withDefaultValues is not read.
 */
package de.tormetra.widrive.api.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

import de.tormetra.widrive.api.GetPersonByNFCTagQuery

object GetPersonByNFCTagQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    `value`: GetPersonByNFCTagQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("nfctag")
    StringAdapter.toJson(writer, customScalarAdapters, value.nfctag)
  }
}
