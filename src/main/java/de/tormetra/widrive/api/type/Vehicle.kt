/*
 * Exposes an Apollo ObjectType descriptor named Vehicle, built once per class load.
 */
package de.tormetra.widrive.api.type

import com.apollographql.apollo.api.ObjectType

class Vehicle {
    companion object {
        val type: ObjectType = ObjectType.Builder("Vehicle").build()
    }
}
