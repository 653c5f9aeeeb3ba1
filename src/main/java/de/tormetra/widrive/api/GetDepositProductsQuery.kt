/*
 * Describes a fixed GraphQL query for packing units that passes active and deposit both as true
 * and asks only for id, name and a trimmed product. It follows the same Apollo contract as the
 * full packing-unit query: the adapter parses the reply into Data, and rootField supplies the
 * selection tree. Its nested types are separate from that query's and hold only the fields
 * requested here.
 */
package de.tormetra.widrive.api

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import de.tormetra.widrive.api.adapter.GetDepositProductsQuery_ResponseAdapter
import de.tormetra.widrive.api.selections.GetDepositProductsQuerySelections

class GetDepositProductsQuery() : Query<GetDepositProductsQuery.Data> {
  companion object {
    const val OPERATION_ID: String =
        "6eeeae4701a2262f47e4a05260edce54ff3308e02c19f5b4ff42a69d0f6aa6a6"

    const val OPERATION_NAME: String = "getDepositProducts"

    val OPERATION_DOCUMENT: String
      get() = "query $OPERATION_NAME { getPackingUinits(active: true, deposit: true) { id name product { id name internalname shortname } } }"
  }

  override fun equals(other: Any?): Boolean = other?.javaClass == this::class.java

  override fun hashCode(): Int = this::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<Data> = GetDepositProductsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = de.tormetra.widrive.api.type.Query.type
  ).selections(GetDepositProductsQuerySelections.__root).build()

  /**
   * Writes nothing because both filters are literals inside the document rather than variables.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
  }

  data class GetPackingUinit(
    val id: String,
    val name: String?,
    val product: Product?,
  )

  data class Product(
    val id: String,
    val name: String,
    val internalname: String?,
    val shortname: String?,
  )

  /**
   * Only the list itself is non-null; each unit's name and product may be absent.
   */
  data class Data(
    val getPackingUinits: List<GetPackingUinit>,
  ) : Query.Data
}
