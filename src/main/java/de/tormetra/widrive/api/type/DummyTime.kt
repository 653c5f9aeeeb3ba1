/*
 * Registers the GraphQL object type DummyTime by name only, with no fields.
 */
package de.tormetra.widrive.api.type

import com.apollographql.apollo.api.ObjectType

class DummyTime {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "DummyTime").build()
  }
}
