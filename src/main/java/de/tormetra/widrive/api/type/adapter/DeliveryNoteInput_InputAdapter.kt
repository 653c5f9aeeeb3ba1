/*
 * Writes a DeliveryNoteInput as JSON object fields at the root of a small tree. Notes go through
 * NoteInput_InputAdapter, each item through DeliveryNoteItemInput_InputAdapter, and the optional
 * confirmation through DeliveryNoteConfirmationInput_InputAdapter. obj(false) wraps each nested
 * value and opens and closes its JSON object around the child adapter's fields. Keys come out in a
 * fixed order: required fields every time, optional ones only when Present.
 */
package de.tormetra.widrive.api.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import de.tormetra.widrive.api.type.DeliveryNoteInput

internal object DeliveryNoteInput_InputAdapter : Adapter<DeliveryNoteInput> {
  /**
   * Always throws, because this type is input-only.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeliveryNoteInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: DeliveryNoteInput) {
    // StringAdapter takes a non-null String, so tourstopId and creatorPersonId always appear with
    // a string value.
    writer.name("tourstopId")
    StringAdapter.toJson(writer, customScalarAdapters, value.tourstopId)
    if (value.locationId is Optional.Present) {
      writer.name("locationId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.locationId)
    }
    writer.name("note")
    de.tormetra.widrive.api.type.adapter.NoteInput_InputAdapter.obj(
        false).list().toJson(
        writer, customScalarAdapters, value.note)
    writer.name("creatorPersonId")
    StringAdapter.toJson(writer, customScalarAdapters, value.creatorPersonId)
    // items becomes an array with one object per DeliveryNoteItemInput, and an empty list writes
    // [].
    writer.name("items")
    de.tormetra.widrive.api.type.adapter.DeliveryNoteItemInput_InputAdapter.obj(
        false).list().toJson(
        writer, customScalarAdapters, value.items)
    // The chain unwraps from the outside in. present() takes the value out of Optional.Present,
    // nullable() writes null for Present(null), and otherwise obj(false) writes the confirmation
    // object.
    if (value.confirmation is Optional.Present) {
      writer.name("confirmation")
      de.tormetra.widrive.api.type.adapter.DeliveryNoteConfirmationInput_InputAdapter.obj(
          false).nullable().present().toJson(writer, customScalarAdapters, value.confirmation)
    }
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
