/*
 * Describes the SubscriptionTest GraphQL subscription, which asks for currentTime with its
 * timeStamp and unixTime. It gives the Apollo runtime the operation text, identifier and name from
 * the companion object, and a root field built from the schema's Subscription type and its
 * selection set. It also supplies the response adapter that turns each pushed payload into a Data
 * holding a CurrentTime. The operation declares no variables, so every instance carries the same
 * state.
 */
package de.tormetra.widrive.api

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Subscription
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

import de.tormetra.widrive.api.adapter.SubscriptionTestSubscription_ResponseAdapter
import de.tormetra.widrive.api.selections.SubscriptionTestSubscriptionSelections

class SubscriptionTestSubscription : Subscription<SubscriptionTestSubscription.Data> {
  /**
   * With no variables, any two instances describe the same request, so equality depends only on
   * the runtime class and hashCode matches that rule.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> = SubscriptionTestSubscription_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder("data",
      de.tormetra.widrive.api.type.Subscription.type)
      .selections(SubscriptionTestSubscriptionSelections.__root)
      .build()

  /**
   * Writes nothing, because the subscription document declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
  }

  data class CurrentTime(
    val timeStamp: String,
    val unixTime: Int,
  )

  data class Data(
    val currentTime: CurrentTime,
  ) : Subscription.Data

  companion object {
    const val OPERATION_ID: String =
        "e82a39bc930af54aaeab798557648572727a58bd21a741610d12edb30efea105"

    val OPERATION_DOCUMENT: String
        get() = "subscription SubscriptionTest { currentTime { timeStamp unixTime } }"

    const val OPERATION_NAME: String = "SubscriptionTest"
  }
}
