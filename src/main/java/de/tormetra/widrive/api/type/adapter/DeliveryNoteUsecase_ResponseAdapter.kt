/*
 * Converts DeliveryNoteUsecase to and from its JSON string form.
 */
package de.tormetra.widrive.api.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import de.tormetra.widrive.api.type.DeliveryNoteUsecase

object DeliveryNoteUsecase_ResponseAdapter : Adapter<DeliveryNoteUsecase> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeliveryNoteUsecase {
    val rawValue = reader.nextString()!!
    // The raw string goes through DeliveryNoteUsecase.safeValueOf; on the way out toJson writes
    // the enum's rawValue, so both directions use the raw text the server sends.
    return DeliveryNoteUsecase.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: DeliveryNoteUsecase) {
    writer.value(value.rawValue)
  }
}
