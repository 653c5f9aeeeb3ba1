/*
 * Exposes an Apollo ObjectType descriptor named Packingunit, built once per class load.
 */
package de.tormetra.widrive.api.type

import com.apollographql.apollo.api.ObjectType

class Packingunit {
    companion object {
        val type: ObjectType = ObjectType.Builder("Packingunit").build()
    }
}
