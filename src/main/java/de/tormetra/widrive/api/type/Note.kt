/*
 * Registers the GraphQL object type Note by name, with no field definitions.
 */
package de.tormetra.widrive.api.type

import com.apollographql.apollo.api.ObjectType

class Note {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Note").build()
  }
}
