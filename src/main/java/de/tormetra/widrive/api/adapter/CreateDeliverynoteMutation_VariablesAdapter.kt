/*
 * Writes the single variable of CreateDeliverynoteMutation, deliverynote, as a named field. Its
 * value is the input object produced by DeliveryNoteInput_InputAdapter, wrapped by obj() so that
 * it is emitted as a nested JSON object.
 */
package de.tormetra.widrive.api.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

import de.tormetra.widrive.api.CreateDeliverynoteMutation
import de.tormetra.widrive.api.type.adapter.DeliveryNoteInput_InputAdapter

object CreateDeliverynoteMutation_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    `value`: CreateDeliverynoteMutation,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    writer.name("deliverynote")
    DeliveryNoteInput_InputAdapter.obj().toJson(writer, customScalarAdapters, value.deliverynote)
  }
}
