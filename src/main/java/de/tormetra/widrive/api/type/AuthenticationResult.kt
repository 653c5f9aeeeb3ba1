/*
 * Exposes one shared Apollo ObjectType descriptor for the GraphQL type AuthenticationResult.
 */
package de.tormetra.widrive.api.type

import com.apollographql.apollo.api.ObjectType

class AuthenticationResult {
    companion object {
    	val type: ObjectType = ObjectType.Builder("AuthenticationResult")   
    	    	.build()
    }
}
