/*
 * Describes a fixed GraphQL query that fetches every packing unit with its barcode, colours, scale
 * flag and linked product, for the Apollo client to run. The client sends the id, name and
 * document, reads the reply into Data through the response adapter, and uses rootField to get the
 * selection tree. The query has no variables, so any two instances are interchangeable.
 */
package de.tormetra.widrive.api

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import de.tormetra.widrive.api.adapter.GetAllPackingUnitsQuery_ResponseAdapter
import de.tormetra.widrive.api.selections.GetAllPackingUnitsQuerySelections

class GetAllPackingUnitsQuery() : Query<GetAllPackingUnitsQuery.Data> {
  companion object {
    const val OPERATION_ID: String =
        "2dd7bdd429409747a53800859bd58955e5c973dc61fdc1662e083bcdbe3f2fba"

    const val OPERATION_NAME: String = "getAllPackingUnits"

    val OPERATION_DOCUMENT: String
      get() = "query $OPERATION_NAME { getPackingUinits(active: null, deposit: null) { id name barcode gtin color1 color2 scale product { id name gtin internalname shortname } } }"
  }

  /**
   * The class has no fields, so equality is by exact runtime class, and hashCode hashes the class
   * so that equal instances also hash alike.
   */
  override fun equals(other: Any?): Boolean = other?.javaClass == this::class.java

  override fun hashCode(): Int = this::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> = GetAllPackingUnitsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = de.tormetra.widrive.api.type.Query.type
  ).selections(GetAllPackingUnitsQuerySelections.__root).build()

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
  }

  data class GetPackingUinit(
    val id: String,
    val name: String?,
    val barcode: String?,
    val gtin: String?,
    val color1: Int?,
    val color2: Int?,
    val scale: Boolean?,
    val product: Product?,
  )

  data class Product(
    val id: String,
    val name: String,
    val gtin: String?,
    val internalname: String?,
    val shortname: String?,
  )

  data class Data(
    val getPackingUinits: List<GetPackingUinit>,
  ) : Query.Data
}
