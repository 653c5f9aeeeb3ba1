/*
 * Describes a GraphQL mutation that sends a GeoJSON feature for one tour through
 * setTourCoordinates and reads back a single Boolean. The tourId (ID!) and feature
 * (GeoJSONFeature!) properties are written as variables by
 * SendCoordinatesMutation_VariablesAdapter. The reply is decoded by
 * SendCoordinatesMutation_ResponseAdapter into Data. Builder collects both values and checks each
 * one before constructing the mutation.
 */
package de.tormetra.widrive.api

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

import de.tormetra.widrive.api.adapter.SendCoordinatesMutation_ResponseAdapter
import de.tormetra.widrive.api.adapter.SendCoordinatesMutation_VariablesAdapter
import de.tormetra.widrive.api.selections.SendCoordinatesMutationSelections

/**
 * Unlike ObserveTourSubscription, the tour id here is a String, matching the ID! variable type in
 * the document.
 */
data class SendCoordinatesMutation(
  public val tourId: String,
  public val feature: Any,
) : Mutation<SendCoordinatesMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> = SendCoordinatesMutation_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = de.tormetra.widrive.api.type.Mutation.type
  ).selections(
    selections = SendCoordinatesMutationSelections.__root
  ).build()

  /**
   * How feature, typed Any, is turned into JSON is left to the variables adapter and the
   * customScalarAdapters passed in.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    SendCoordinatesMutation_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  data class Data(
    public val setTourCoordinates: Boolean,
  ) : Mutation.Data

  class Builder {
    private var tourId: String? = null

    private var feature: Any? = null

    fun tourId(tourId: String): Builder {
      this.tourId = tourId
      return this
    }

    fun feature(feature: Any): Builder {
      this.feature = feature
      return this
    }

    /**
     * The checks run in argument order, so if both values are missing, the tourId message is the
     * one thrown.
     */
    fun build(): SendCoordinatesMutation {
      return SendCoordinatesMutation(
              tourId = checkNotNull(tourId) {
                "missing value for tourId"
              },
              feature = checkNotNull(feature) {
                "missing value for feature"
              },
      )
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "befceabe1bc74862c9f358d3415ed25d720a3192db14a511d47b8698c1c714e2"

    /**
     * The field argument is spelled tourID, while the variable and the Kotlin property are both
     * tourId.
     */
    val OPERATION_DOCUMENT: String =
        "mutation SendCoordinates(${'$'}tourId: ID!, ${'$'}feature: GeoJSONFeature!) { setTourCoordinates(tourID: ${'$'}tourId, feature: ${'$'}feature) }"

    const val OPERATION_NAME: String = "SendCoordinates"
  }
}
