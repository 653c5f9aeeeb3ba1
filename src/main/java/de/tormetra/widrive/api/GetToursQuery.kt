/*
 * Describes a GraphQL query that takes no arguments and fetches every tour's id, departure,
 * tourdate, vehicleID, personID, tournumber and tourstoptypeID. Apollo sends OPERATION_DOCUMENT or
 * OPERATION_ID under OPERATION_NAME, and decodes the JSON reply through
 * GetToursQuery_ResponseAdapter into Data. The rootField ties that reply to the selection tree in
 * GetToursQuerySelections.
 */
package de.tormetra.widrive.api

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

import de.tormetra.widrive.api.adapter.GetToursQuery_ResponseAdapter
import de.tormetra.widrive.api.selections.GetToursQuerySelections

class GetToursQuery() : Query<GetToursQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> = GetToursQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = de.tormetra.widrive.api.type.Query.type
  ).selections(
    selections = GetToursQuerySelections.__root
  ).build()

  /**
   * The query declares no variables, so nothing is written here, whatever withDefaultValues is.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
  }

  /**
   * The query holds no state, so any two instances of this class are equal, and hashCode hashes
   * only the class to stay consistent with that.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  data class Data(
    public val getTours: List<GetTour>,
  ) : Query.Data

  /**
   * Only id is required; departure and tourdate stay plain nullable strings and are not parsed
   * into dates.
   */
  data class GetTour(
    public val id: String,
    public val departure: String?,
    public val tourdate: String?,
    public val vehicleID: String?,
    public val personID: String?,
    public val tournumber: Int?,
    public val tourstoptypeID: String?,
  )

  companion object {
    const val OPERATION_ID: String =
        "63ce988687d7a5740d28e5a8972c3d7a308d06f4122c12ecd27e845b517f0e01"

    val OPERATION_DOCUMENT: String =
        "query getTours { getTours { id departure tourdate vehicleID personID tournumber tourstoptypeID } }"

    const val OPERATION_NAME: String = "getTours"
  }
}
