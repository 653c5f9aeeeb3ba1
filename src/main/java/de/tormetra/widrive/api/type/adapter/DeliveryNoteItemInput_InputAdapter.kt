/*
 * Writes one delivery-note line item as JSON object fields. DeliveryNoteInput_InputAdapter calls
 * it once for each entry of its items list, inside an obj wrapper. packingUnitId, the two
 * quantities and note are always written. transferAmountId, usecase and the timestamps are written
 * only when their Optional is Present. Unlike the note lists in the other adapters, this note list
 * may hold null entries.
 */
package de.tormetra.widrive.api.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import de.tormetra.widrive.api.type.DeliveryNoteItemInput

internal object DeliveryNoteItemInput_InputAdapter : Adapter<DeliveryNoteItemInput> {
  /**
   * Reading is not supported, and any call throws.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeliveryNoteItemInput = throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: DeliveryNoteItemInput) {
    writer.name("packingUnitId")
    StringAdapter.toJson(writer, customScalarAdapters, value.packingUnitId)
    if (value.transferAmountId is Optional.Present) {
      writer.name("transferAmountId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.transferAmountId)
    }
    writer.name("targetQuantity")
    // Both quantities are Doubles written as JSON numbers. Nothing here compares actualQuantity
    // with targetQuantity or checks their sign.
    DoubleAdapter.toJson(writer, customScalarAdapters, value.targetQuantity)
    writer.name("actualQuantity")
    DoubleAdapter.toJson(writer, customScalarAdapters, value.actualQuantity)
    writer.name("note")
    // nullable() sits inside list(), so the list itself is required but its elements may be null.
    // For example, [note, null] writes [{...}, null].
    de.tormetra.widrive.api.type.adapter.NoteInput_InputAdapter.obj(
        false).nullable().list().toJson(
        writer, customScalarAdapters, value.note)
    if (value.usecase is Optional.Present) {
      writer.name("usecase")
      // DeliveryNoteUsecase_ResponseAdapter serializes the usecase value. Absent omits the key,
      // and Present(null) writes null.
      DeliveryNoteUsecase_ResponseAdapter.nullable().present().toJson(writer,
          customScalarAdapters, value.usecase)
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
