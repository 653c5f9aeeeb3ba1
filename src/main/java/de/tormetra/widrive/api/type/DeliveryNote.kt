/*
 * Exposes one shared Apollo ObjectType descriptor for the GraphQL type DeliveryNote.
 */
package de.tormetra.widrive.api.type

import com.apollographql.apollo.api.ObjectType

class DeliveryNote {
    companion object {
    	val type: ObjectType = ObjectType.Builder("DeliveryNote")   
    	    	.build()
    }
}
