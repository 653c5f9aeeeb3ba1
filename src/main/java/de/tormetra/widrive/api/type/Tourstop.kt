/*
 * Exposes an Apollo ObjectType descriptor named Tourstop, built once per class load.
 */
package de.tormetra.widrive.api.type

import com.apollographql.apollo.api.ObjectType

class Tourstop {
    companion object {
        val type: ObjectType = ObjectType.Builder("Tourstop").build()
    }
}
