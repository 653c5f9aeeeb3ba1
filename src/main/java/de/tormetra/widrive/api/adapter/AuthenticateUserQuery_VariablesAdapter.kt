/*
 * Writes the two variables of AuthenticateUserQuery, username and then password, as named fields
 * of the request JSON. Each value is read from the query instance and written through
 * StringAdapter, since both are non-null strings.
 */
package de.tormetra.widrive.api.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonWriter

import de.tormetra.widrive.api.AuthenticateUserQuery

object AuthenticateUserQuery_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    `value`: AuthenticateUserQuery,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("username")
    StringAdapter.toJson(writer, customScalarAdapters, value.username)

    writer.name("password")
    StringAdapter.toJson(writer, customScalarAdapters, value.password)
  }
}
