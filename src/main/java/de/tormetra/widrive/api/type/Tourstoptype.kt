/*
 * Exposes an Apollo ObjectType descriptor named Tourstoptype, built once per class load.
 */
package de.tormetra.widrive.api.type

import com.apollographql.apollo.api.ObjectType

class Tourstoptype {
    companion object {
        val type: ObjectType = ObjectType.Builder("Tourstoptype").build()
    }
}
