/*
 * Registers the GraphQL object type Location by name only, with no fields.
 */
package de.tormetra.widrive.api.type

import com.apollographql.apollo.api.ObjectType

class Location {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Location").build()
  }
}
