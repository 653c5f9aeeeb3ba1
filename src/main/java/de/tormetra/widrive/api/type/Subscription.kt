/*
 * Holds Apollo descriptors for the root Subscription type and the tourId argument of its
 * observeTour field.
 */
package de.tormetra.widrive.api.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class Subscription {
    companion object {
        val __observeTour_tourId = CompiledArgumentDefinition.Builder("tourId").build()
        val type: ObjectType = ObjectType.Builder("Subscription").build()
    }
}
