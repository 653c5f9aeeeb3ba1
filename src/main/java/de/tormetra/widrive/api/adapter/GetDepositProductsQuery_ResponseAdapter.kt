/*
 * Reads the deposit-products response into GetDepositProductsQuery models and writes them back. It
 * follows the same three-level chain as the packing-unit adapters: Data takes the getPackingUinits
 * array, and GetPackingUinit reads each entry and passes its optional product to Product. Both the
 * entry and the product carry fewer fields here, and no barcode, gtin, colour or scale values are
 * read. Each fromJson gathers values in nullable locals until selectName returns something other
 * than a listed index, then builds the model, throwing through missingField for the required
 * fields.
 */
package de.tormetra.widrive.api.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import de.tormetra.widrive.api.GetDepositProductsQuery

@Suppress(
  "NAME_SHADOWING",
  "UNUSED_ANONYMOUS_PARAMETER",
  "LocalVariableName",
  "RedundantExplicitType",
  "RedundantVisibilityModifier",
  "RemoveRedundantBackticks",
)
object GetDepositProductsQuery_ResponseAdapter {
  /**
   * Entry of the array with only id required; name and product may be absent or JSON null.
   */
  object GetPackingUinit : Adapter<GetDepositProductsQuery.GetPackingUinit> {
    /**
     * The index of each name here equals its branch number in fromJson, so reordering the names
     * without reordering the branches would put values into the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "product")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetDepositProductsQuery.GetPackingUinit {
      var _id: String? = null
      var name: String? = null
      var product: GetDepositProductsQuery.Product? = null

      // For {"product":null,"id":"5"} selectName yields 2, which leaves product null, and then 0,
      // which sets _id. Any result other than 0 to 2 ends the loop.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() accepts a JSON null product, while a present one is read as an object by
          // the Product adapter.
          2 -> product = Product.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing id throws through missingField, whereas a missing name or product just stays
      // null in the model.
      return GetDepositProductsQuery.GetPackingUinit(
        id = _id ?: missingField(reader, "id"),
        name = name,
        product = product
      )
    }

    /**
     * Field order matches RESPONSE_NAMES, and the object braces come from the obj() wrapper at the
     * call site.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetDepositProductsQuery.GetPackingUinit
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("product")
      Product.obj().nullable().toJson(writer, customScalarAdapters, value.product)
    }
  }

  /**
   * Product shape for this query: id and name are required, internalname and shortname are
   * optional, and no gtin is read.
   */
  object Product : Adapter<GetDepositProductsQuery.Product> {
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "internalname", "shortname")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetDepositProductsQuery.Product {
      var _id: String? = null
      var name: String? = null
      var internalname: String? = null
      var shortname: String? = null

      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> internalname = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> shortname = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both id and name throw when absent, so a product without a name fails the parse of the
      // whole response.
      return GetDepositProductsQuery.Product(
        id = _id ?: missingField(reader, "id"),
        name = name ?: missingField(reader, "name"),
        internalname = internalname,
        shortname = shortname
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetDepositProductsQuery.Product
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("internalname")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.internalname)
      writer.name("shortname")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortname)
    }
  }

  object Data : Adapter<GetDepositProductsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("getPackingUinits")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetDepositProductsQuery.Data {
      var getPackingUinits: List<GetDepositProductsQuery.GetPackingUinit>? = null

      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // Each array entry is read as an object by GetPackingUinit without a nullable() wrapper,
          // and an empty array yields an empty list.
          0 -> getPackingUinits =
              GetPackingUinit.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An absent getPackingUinits key throws instead of producing an empty list.
      return GetDepositProductsQuery.Data(
        getPackingUinits = getPackingUinits ?: missingField(reader, "getPackingUinits")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetDepositProductsQuery.Data
    ) {
      writer.name("getPackingUinits")
      GetPackingUinit.obj().list().toJson(writer, customScalarAdapters, value.getPackingUinits)
    }
  }
}
