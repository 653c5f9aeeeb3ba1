/*
 * Serializes a DeliveryNoteConfirmationInput into the fields of a JSON object for a GraphQL
 * request. It only writes; reading one back always fails. The caller opens and closes the
 * surrounding object, as the obj wrapper in DeliveryNoteInput_InputAdapter does. toJson emits only
 * name/value pairs and hands each note to NoteInput_InputAdapter.
 */
package de.tormetra.widrive.api.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import de.tormetra.widrive.api.type.DeliveryNoteConfirmationInput

internal object DeliveryNoteConfirmationInput_InputAdapter : Adapter<DeliveryNoteConfirmationInput> {
  /**
   * Throws on every call, because this type is only ever sent and never parsed from a response.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeliveryNoteConfirmationInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: DeliveryNoteConfirmationInput) {
    writer.name("note")
    // note is required and written every time. obj(false) wraps each NoteInput in its own object,
    // and list() emits a JSON array, which is empty for an empty list.
    de.tormetra.widrive.api.type.adapter.NoteInput_InputAdapter.obj(
        false).list().toJson(
        writer, customScalarAdapters, value.note)
    // An Optional field is written only when it is Present. Absent omits the key, while
    // Present(null) writes "sigPersonName": null, so the request can show both "unset" and
    // "cleared".
    if (value.sigPersonName is Optional.Present) {
      writer.name("sigPersonName")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.sigPersonName)
    }
    if (value.sigImg is Optional.Present) {
      writer.name("sigImg")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.sigImg)
    }
    writer.name("confirmationType")
    ConfirmationType_ResponseAdapter.toJson(writer, customScalarAdapters, value.confirmationType)
    if (value.createdAt is Optional.Present) {
      writer.name("createdAt")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.createdAt)
    }
    if (value.updatedAt is Optional.Present) {
      writer.name("updatedAt")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.updatedAt)
    }
  }
}
