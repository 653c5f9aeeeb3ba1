/*
 * Exposes one shared Apollo ObjectType descriptor for the GraphQL type Customer.
 */
package de.tormetra.widrive.api.type

import com.apollographql.apollo.api.ObjectType

class Customer {
    companion object {
    	val type: ObjectType = ObjectType.Builder("Customer")   
    	    	.build()
    }
}
