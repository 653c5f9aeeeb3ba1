/*
 * Writes a note's fields into a JSON object that the obj wrapper in the calling adapters opens.
 * All four fields are optional. A NoteInput with every field Absent is therefore written as an
 * empty object {}.
 */
package de.tormetra.widrive.api.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.present
import de.tormetra.widrive.api.type.NoteInput

internal object NoteInput_InputAdapter : Adapter<NoteInput> {
  /**
   * Throws on every call, because notes are only ever sent.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NoteInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NoteInput) {
    // Present(null) writes "note": null, whereas Absent leaves the key out entirely.
    if (value.note is Optional.Present) {
      writer.name("note")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.note)
    }
    if (value.creatorPersonName is Optional.Present) {
      writer.name("creatorPersonName")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.creatorPersonName)
    }
    if (value.createdAt is Optional.Present) {
      writer.name("createdAt")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.createdAt)
    }
    // Timestamps pass through as plain nullable strings, so nothing here checks their format.
    if (value.updatedAt is Optional.Present) {
      writer.name("updatedAt")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.updatedAt)
    }
  }
}
