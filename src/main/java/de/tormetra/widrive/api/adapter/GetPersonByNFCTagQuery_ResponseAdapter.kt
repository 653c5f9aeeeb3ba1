/*
 * Converts the JSON response of the person-by-NFC-tag query to and from Kotlin objects. Data reads
 * the top-level object and hands the nested value to GetPersonByNfcTag through obj(), which
 * consumes the braces around it, while GetPersonByNfcTag reads the four scalar fields. Parsing
 * accepts the fields in whatever order the JSON gives them. Writing emits them in the fixed order
 * shown in each toJson.
 */
package de.tormetra.widrive.api.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

import de.tormetra.widrive.api.GetPersonByNFCTagQuery

object GetPersonByNFCTagQuery_ResponseAdapter {
  object Data : Adapter<GetPersonByNFCTagQuery.Data> {
    /**
     * The index of a name in this list is what selectName returns, so the order here must match
     * the branch numbers in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "getPersonByNfcTag"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPersonByNFCTagQuery.Data {
      var _getPersonByNfcTag: GetPersonByNFCTagQuery.GetPersonByNfcTag? = null
      // The loop runs until selectName returns anything other than 0, which ends the read of the
      // current object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _getPersonByNfcTag = GetPersonByNfcTag.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Copying into a local val lets Kotlin smart-cast it to non-null after missingField, which
      // throws and never returns, so a response without getPersonByNfcTag fails here instead of
      // producing Data.
      val getPersonByNfcTag_ = _getPersonByNfcTag
      if (getPersonByNfcTag_ == null) {
        missingField(reader, "getPersonByNfcTag")
      }
      return GetPersonByNFCTagQuery.Data(getPersonByNfcTag_)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPersonByNFCTagQuery.Data) {
      // No beginObject is written here, so the caller must already have opened the enclosing JSON
      // object.
      writer.name("getPersonByNfcTag")
      GetPersonByNfcTag.obj().toJson(writer, customScalarAdapters, value.getPersonByNfcTag)
    }
  }

  object GetPersonByNfcTag : Adapter<GetPersonByNFCTagQuery.GetPersonByNfcTag> {
    /**
     * Indices 0 to 3 map to id, firstname, lastname and tag in the when below.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "firstname",
      "lastname",
      "tag"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPersonByNFCTagQuery.GetPersonByNfcTag {
      var _id: String? = null
      var _firstname: String? = null
      var _lastname: String? = null
      var _tag: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // id goes through the non-null StringAdapter, while the other three fields accept JSON
          // null.
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _firstname = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _lastname = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _tag = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only id is required: a missing id throws through missingField, while absent name or tag
      // fields stay null.
      val id_ = _id
      if (id_ == null) {
        missingField(reader, "id")
      }
      return GetPersonByNFCTagQuery.GetPersonByNfcTag(
        id = id_,
        firstname = _firstname,
        lastname = _lastname,
        tag = _tag
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPersonByNFCTagQuery.GetPersonByNfcTag) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("firstname")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstname)
      writer.name("lastname")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastname)
      writer.name("tag")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.tag)
    }
  }
}
