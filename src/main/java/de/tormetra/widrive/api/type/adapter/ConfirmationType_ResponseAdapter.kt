/*
 * Converts ConfirmationType to and from its JSON string form.
 */
package de.tormetra.widrive.api.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import de.tormetra.widrive.api.type.ConfirmationType

object ConfirmationType_ResponseAdapter : Adapter<ConfirmationType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ConfirmationType {
    val rawValue = reader.nextString()!!
    // The raw string is mapped through ConfirmationType.safeValueOf, and toJson writes rawValue
    // back, so reading and writing both work on the server's raw text.
    return ConfirmationType.safeValueOf(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ConfirmationType) {
    writer.value(value.rawValue)
  }
}
