/*
 * Converts the JSON of a packing-unit list response into GetAllPackingUnitsQuery model objects and
 * writes those objects back to JSON. Data reads the top-level getPackingUinits array and hands
 * each element to GetPackingUinit, which in turn hands its optional product object to Product.
 * Each reader collects fields into local nullable variables in a loop driven by selectName, then
 * builds the model once the loop ends, throwing through missingField when a required field never
 * appeared. The writers emit the same names in the same order as RESPONSE_NAMES, and the obj()
 * wrappers supply the surrounding object braces.
 */
package de.tormetra.widrive.api.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import de.tormetra.widrive.api.GetAllPackingUnitsQuery

@Suppress(
  "NAME_SHADOWING",
  "UNUSED_ANONYMOUS_PARAMETER",
  "LocalVariableName",
  "RedundantExplicitType",
  "RedundantVisibilityModifier",
  "RemoveRedundantBackticks",
)
object GetAllPackingUnitsQuery_ResponseAdapter {
  /**
   * Maps one element of the packing-unit array: only id is required, and every other field may be
   * absent or JSON null.
   */
  object GetPackingUinit : Adapter<GetAllPackingUnitsQuery.GetPackingUinit> {
    /**
     * The position of a name in this list is the index selectName returns, so the list must stay
     * aligned with the when branches in fromJson; for example "color1" sits at index 4 and is
     * handled by branch 4.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "barcode", "gtin", "color1",
        "color2", "scale", "product")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAllPackingUnitsQuery.GetPackingUinit {
      // Every local starts null, so after the loop a null means the key never appeared or, for the
      // nullable fields, arrived as JSON null.
      var _id: String? = null
      var name: String? = null
      var barcode: String? = null
      var gtin: String? = null
      var color1: Int? = null
      var color2: Int? = null
      var scale: Boolean? = null
      var product: GetAllPackingUnitsQuery.Product? = null

      // Keys may arrive in any order: for {"gtin":"x","id":"7"} selectName yields 3 and then 0,
      // filling gtin and then _id. A repeated key overwrites the earlier value, and any result
      // other than 0 to 7 ends the loop.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> barcode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> gtin = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> color1 = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          5 -> color2 = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          6 -> scale = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // The nested object may be JSON null, which nullable() turns into a null product;
          // otherwise obj() reads it through the Product adapter below.
          7 -> product = Product.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws, so an element without id fails the whole parse instead of yielding a
      // model, while the optional fields simply stay null.
      return GetAllPackingUnitsQuery.GetPackingUinit(
        id = _id ?: missingField(reader, "id"),
        name = name,
        barcode = barcode,
        gtin = gtin,
        color1 = color1,
        color2 = color2,
        scale = scale,
        product = product
      )
    }

    /**
     * Writes only the fields and not the braces, because the obj() wrapper at the call site opens
     * and closes the object. A null optional field is written as an explicit JSON null rather than
     * being left out.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetAllPackingUnitsQuery.GetPackingUinit
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("barcode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.barcode)
      writer.name("gtin")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.gtin)
      writer.name("color1")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.color1)
      writer.name("color2")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.color2)
      writer.name("scale")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.scale)
      writer.name("product")
      Product.obj().nullable().toJson(writer, customScalarAdapters, value.product)
    }
  }

  /**
   * Reads the product nested in a packing unit: id and name are both required here, while gtin,
   * internalname and shortname may be missing.
   */
  object Product : Adapter<GetAllPackingUnitsQuery.Product> {
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "gtin", "internalname",
        "shortname")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAllPackingUnitsQuery.Product {
      var _id: String? = null
      var name: String? = null
      var gtin: String? = null
      var internalname: String? = null
      var shortname: String? = null

      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> gtin = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> internalname = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> shortname = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Unlike the packing unit, a missing name also throws here, so any product object in the
      // response must carry both id and name.
      return GetAllPackingUnitsQuery.Product(
        id = _id ?: missingField(reader, "id"),
        name = name ?: missingField(reader, "name"),
        gtin = gtin,
        internalname = internalname,
        shortname = shortname
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetAllPackingUnitsQuery.Product
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("gtin")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.gtin)
      writer.name("internalname")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.internalname)
      writer.name("shortname")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortname)
    }
  }

  /**
   * Root of the response: the single getPackingUinits field is required and non-null.
   */
  object Data : Adapter<GetAllPackingUnitsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("getPackingUinits")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetAllPackingUnitsQuery.Data {
      var getPackingUinits: List<GetAllPackingUnitsQuery.GetPackingUinit>? = null

      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // list() reads a JSON array and obj() reads each entry as an object through
          // GetPackingUinit. An empty array gives an empty list, and the entries are not wrapped
          // in nullable().
          0 -> getPackingUinits =
              GetPackingUinit.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An absent getPackingUinits key throws rather than producing an empty list.
      return GetAllPackingUnitsQuery.Data(
        getPackingUinits = getPackingUinits ?: missingField(reader, "getPackingUinits")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetAllPackingUnitsQuery.Data
    ) {
      writer.name("getPackingUinits")
      GetPackingUinit.obj().list().toJson(writer, customScalarAdapters, value.getPackingUinits)
    }
  }
}
