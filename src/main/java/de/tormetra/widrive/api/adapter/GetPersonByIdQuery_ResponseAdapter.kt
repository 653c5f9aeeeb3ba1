/*
 * Reads the response of a person lookup by id into GetPersonByIdQuery models and writes it back to
 * JSON. Data expects a single getPersonById object and delegates it to GetPersonById, which
 * collects id, firstname, lastname and tag through a selectName loop and then builds the model.
 * Unlike the list adapters, the person is neither a list nor wrapped in nullable(), so the
 * response must carry exactly one person object.
 */
package de.tormetra.widrive.api.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import de.tormetra.widrive.api.GetPersonByIdQuery

@Suppress(
  "NAME_SHADOWING",
  "UNUSED_ANONYMOUS_PARAMETER",
  "LocalVariableName",
  "RedundantExplicitType",
  "RedundantVisibilityModifier",
  "RemoveRedundantBackticks",
)
object GetPersonByIdQuery_ResponseAdapter {
  /**
   * Only id is required; firstname, lastname and tag may be absent or JSON null.
   */
  object GetPersonById : Adapter<GetPersonByIdQuery.GetPersonById> {
    val RESPONSE_NAMES: List<String> = listOf("id", "firstname", "lastname", "tag")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPersonByIdQuery.GetPersonById {
      var _id: String? = null
      var firstname: String? = null
      var lastname: String? = null
      var tag: String? = null

      // For {"tag":"A1","id":"3"} selectName yields 3 and then 0, filling tag and then _id; a
      // repeated key overwrites the earlier value, and any other result ends the loop.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> firstname = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> lastname = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> tag = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws when no id arrived, while the optional name parts and tag simply stay
      // null.
      return GetPersonByIdQuery.GetPersonById(
        id = _id ?: missingField(reader, "id"),
        firstname = firstname,
        lastname = lastname,
        tag = tag
      )
    }

    /**
     * Writes the fields without braces, which the obj() wrapper adds, and writes a null name part
     * or tag as an explicit JSON null.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetPersonByIdQuery.GetPersonById
    ) {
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

  object Data : Adapter<GetPersonByIdQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("getPersonById")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetPersonByIdQuery.Data {
      var getPersonById: GetPersonByIdQuery.GetPersonById? = null

      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // obj() reads the value directly as an object with no nullable() wrapper, so the person
          // must be present as an object.
          0 -> getPersonById = GetPersonById.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An absent getPersonById key throws instead of producing a Data without a person.
      return GetPersonByIdQuery.Data(
        getPersonById = getPersonById ?: missingField(reader, "getPersonById")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetPersonByIdQuery.Data
    ) {
      writer.name("getPersonById")
      GetPersonById.obj().toJson(writer, customScalarAdapters, value.getPersonById)
    }
  }
}
