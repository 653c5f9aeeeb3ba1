/*
 * Exposes an Apollo ObjectType descriptor named Transferamount, built once per class load.
 */
package de.tormetra.widrive.api.type

import com.apollographql.apollo.api.ObjectType

class Transferamount {
    companion object {
        val type: ObjectType = ObjectType.Builder("Transferamount").build()
    }
}
