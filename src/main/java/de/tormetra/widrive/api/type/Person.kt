/*
 * Exposes an Apollo ObjectType descriptor named Person, built once per class load.
 */
package de.tormetra.widrive.api.type

import com.apollographql.apollo.api.ObjectType

class Person {
    companion object {
        val type: ObjectType = ObjectType.Builder("Person").build()
    }
}
