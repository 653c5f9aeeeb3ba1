/*
 * Converts the JSON response of AuthenticateUserQuery to and from its Data model. The Data adapter
 * hands the authenticateUser object to the AuthenticateUser adapter, which fills the authenticated
 * flag and the optional userId. toJson walks the same path in reverse, writing field names and
 * values in a fixed order.
 */
package de.tormetra.widrive.api.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

import de.tormetra.widrive.api.AuthenticateUserQuery

object AuthenticateUserQuery_ResponseAdapter {
  object Data : Adapter<AuthenticateUserQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("authenticateUser")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AuthenticateUserQuery.Data {
      var _authenticateUser: AuthenticateUserQuery.AuthenticateUser? = null
      while (true) {
        // selectName gives the position of the current field name in RESPONSE_NAMES, and any
        // result that is not a listed position ends the loop. The order of RESPONSE_NAMES must
        // therefore match the numbered when branches.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps the nested adapter so that the enclosing JSON object is opened before its
          // fields are read and closed after them.
          0 -> _authenticateUser =
              AuthenticateUser.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If authenticateUser never arrived or was null, missingField raises an error instead of
      // returning a Data.
      return AuthenticateUserQuery.Data(
        authenticateUser = _authenticateUser ?: missingField(reader, "authenticateUser")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AuthenticateUserQuery.Data,
    ) {
      writer.name("authenticateUser")
      AuthenticateUser.obj().toJson(writer, customScalarAdapters, value.authenticateUser)
    }
  }

  object AuthenticateUser : Adapter<AuthenticateUserQuery.AuthenticateUser> {
    val RESPONSE_NAMES: List<String> = listOf("authenticated", "userId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AuthenticateUserQuery.AuthenticateUser {
      var _authenticated: Boolean? = null
      var _userId: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _authenticated = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _userId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // authenticated is required and fails the same way when it is absent. userId simply stays
      // null when missing, so a response of {"authenticated": false} still parses.
      return AuthenticateUserQuery.AuthenticateUser(
        authenticated = _authenticated ?: missingField(reader, "authenticated"),
        userId = _userId
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AuthenticateUserQuery.AuthenticateUser,
    ) {
      writer.name("authenticated")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.authenticated)

      writer.name("userId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.userId)
    }
  }
}
