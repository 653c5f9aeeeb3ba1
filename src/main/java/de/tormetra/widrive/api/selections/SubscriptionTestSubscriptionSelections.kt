/*
 * Describes the currentTime subscription: a single non-null DummyTime field with no arguments,
 * whose timeStamp string and unixTime number are both non-null.
 */
package de.tormetra.widrive.api.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import de.tormetra.widrive.api.type.DummyTime
import de.tormetra.widrive.api.type.GraphQLInt
import de.tormetra.widrive.api.type.GraphQLString

object SubscriptionTestSubscriptionSelections {
  /**
   * unixTime is a GraphQL Int, which the GraphQL standard limits to signed 32-bit values.
   */
  private val currentTimeSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder("timeStamp", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("unixTime", GraphQLInt.type.notNull()).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "currentTime",
      type = DummyTime.type.notNull()
    ).selections(currentTimeSelections).build()
  )
}
