/*
 * Describes a GraphQL subscription that watches one tour, chosen by an integer id, and receives
 * that tour's tourId back in each event. The tourId property becomes the $tourId variable through
 * ObserveTourSubscription_VariablesAdapter. Each incoming payload is parsed by
 * ObserveTourSubscription_ResponseAdapter into Data.observeTour. Builder is a chained alternative
 * to the constructor that refuses to build without a tourId.
 */
package de.tormetra.widrive.api

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Subscription
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

import de.tormetra.widrive.api.adapter.ObserveTourSubscription_ResponseAdapter
import de.tormetra.widrive.api.adapter.ObserveTourSubscription_VariablesAdapter
import de.tormetra.widrive.api.selections.ObserveTourSubscriptionSelections

/**
 * As a data class, equality and hashing follow tourId, so two subscriptions for the same tour
 * compare equal.
 */
data class ObserveTourSubscription(
  public val tourId: Int,
) : Subscription<ObserveTourSubscription.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> = ObserveTourSubscription_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = de.tormetra.widrive.api.type.Subscription.type
  ).selections(
    selections = ObserveTourSubscriptionSelections.__root
  ).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    ObserveTourSubscription_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  data class Data(
    public val observeTour: ObserveTour,
  ) : Subscription.Data

  /**
   * The returned tourId is nullable, even though the argument sent is a required Int!.
   */
  data class ObserveTour(
    public val tourId: Int?,
  )

  class Builder {
    private var tourId: Int? = null

    fun tourId(tourId: Int): Builder {
      this.tourId = tourId
      return this
    }

    /**
     * Throws IllegalStateException with "missing value for tourId" if tourId() was never called;
     * checkNotNull also narrows the Int? field to Int.
     */
    fun build(): ObserveTourSubscription {
      return ObserveTourSubscription(
              tourId = checkNotNull(tourId) {
                "missing value for tourId"
              }
      )
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "f22519181a946a43c2f03c4cdde985f39b4f444f47cccb97c91e715e9d4496ac"

    val OPERATION_DOCUMENT: String =
        "subscription ObserveTour(${'$'}tourId: Int!) { observeTour(tourId: ${'$'}tourId) { tourId } }"

    const val OPERATION_NAME: String = "ObserveTour"
  }
}
