/*
 * Describes one GraphQL query for the Apollo runtime. It carries the username and password
 * variables and hands them to a generated variables adapter for JSON. The reply is decoded by a
 * response adapter into Data, which holds an AuthenticateUser result. The companion constants
 * supply the identifier, name and query text that id(), name() and document() return. rootField()
 * ties the selection set to the schema's Query type, and the nested Builder offers a way to build
 * the query while checking that both variables were set.
 */
package de.tormetra.widrive.api

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

import de.tormetra.widrive.api.adapter.AuthenticateUserQuery_ResponseAdapter
import de.tormetra.widrive.api.adapter.AuthenticateUserQuery_VariablesAdapter
import de.tormetra.widrive.api.selections.AuthenticateUserQuerySelections

data class AuthenticateUserQuery(
        val username: String,
        val password: String
) : Query<AuthenticateUserQuery.Data> {
    
        companion object {
            const val OPERATION_ID = "64600088fa630f33d68dff8e52f80236e0585f725b049c777bd9bcff91096f73"
            const val OPERATION_NAME = "authenticateUser"
            /**
             * The GraphQL query document
             */
            val OPERATION_DOCUMENT: String
                get() = "query authenticateUser(\$username: String!, \$password: String!) { authenticateUser(username: \$username, password: \$password) { authenticated userId } }"
        }
    
        override fun id() = OPERATION_ID
        override fun document(): String = OPERATION_DOCUMENT
        override fun name(): String {
            return OPERATION_NAME
        }
    
        override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
            AuthenticateUserQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
        }
    
        override fun adapter(): Adapter<Data> = AuthenticateUserQuery_ResponseAdapter.Data.obj()
    
        override fun rootField(): CompiledField {
            return CompiledField.Builder(
                name = "data",
                type = de.tormetra.widrive.api.type.Query.type
            ).selections(AuthenticateUserQuerySelections.__root).build()
        }
      /**
       * userId is nullable while authenticated is not, so callers must handle a missing id even
       * when the response parses successfully.
       */
      data class AuthenticateUser(
        val authenticated: Boolean,
        val userId: String?
      )
      data class Data(
        val authenticateUser: AuthenticateUser
      ) : Query.Data
    
    class Builder {
        private var username: String? = null
        private var password: String? = null

        fun username(username: String) = apply { this.username = username }
        fun password(password: String) = apply { this.password = password }

        /**
         * Each unset variable makes build() throw IllegalStateException through error(), naming
         * the field; for example Builder().username("a").build() fails with "missing value for
         * password".
         */
        fun build(): AuthenticateUserQuery {
            return AuthenticateUserQuery(
                username = username ?: error("missing value for username"),
                password = password ?: error("missing value for password"),
            )
        }
    }
}
