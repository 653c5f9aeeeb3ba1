/*
 * Converts the JSON response of CreateDeliverynoteMutation to and from its Data model. The Data
 * adapter hands the createDeliveryNote object to the CreateDeliveryNote adapter, which collects
 * the new note's id and createdAt as strings. Every field at both levels is required, so a
 * response lacking any of them fails to parse. toJson writes the same fields back in the order id,
 * then createdAt.
 */
package de.tormetra.widrive.api.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

import de.tormetra.widrive.api.CreateDeliverynoteMutation

object CreateDeliverynoteMutation_ResponseAdapter {
  object Data : Adapter<CreateDeliverynoteMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("createDeliveryNote")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateDeliverynoteMutation.Data {
      var _createDeliveryNote:
          CreateDeliverynoteMutation.CreateDeliveryNote? = null
      while (true) {
        // Each name found in RESPONSE_NAMES picks a branch by its position, and any other result
        // from selectName stops reading this object.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes the nested JSON object around the reads made by the
          // CreateDeliveryNote adapter.
          0 -> _createDeliveryNote =
              CreateDeliveryNote.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return CreateDeliverynoteMutation.Data(
        createDeliveryNote = _createDeliveryNote ?: missingField(reader, "createDeliveryNote")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CreateDeliverynoteMutation.Data,
    ) {
      writer.name("createDeliveryNote")
      CreateDeliveryNote.obj().toJson(writer, customScalarAdapters, value.createDeliveryNote)
    }
  }

  object CreateDeliveryNote : Adapter<CreateDeliverynoteMutation.CreateDeliveryNote> {
    val RESPONSE_NAMES: List<String> = listOf("id", "createdAt")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CreateDeliverynoteMutation.CreateDeliveryNote {
      var _id: String? = null
      var _createdAt: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _createdAt = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are non-null. A payload such as {"id": "42"} with no createdAt reaches
      // missingField and raises an error rather than building a note.
      return CreateDeliverynoteMutation.CreateDeliveryNote(
        id = _id ?: missingField(reader, "id"),
        createdAt = _createdAt ?: missingField(reader, "createdAt")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CreateDeliverynoteMutation.CreateDeliveryNote,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("createdAt")
      StringAdapter.toJson(writer, customScalarAdapters, value.createdAt)
    }
  }
}
