/*
 * Parses and writes the mutation result, which is a single required Boolean named
 * setTourCoordinates. Data reads it with the non-null BooleanAdapter and passes it straight into
 * SendCoordinatesMutation.Data.
 */
package de.tormetra.widrive.api.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField

import de.tormetra.widrive.api.SendCoordinatesMutation

object SendCoordinatesMutation_ResponseAdapter {
  object Data : Adapter<SendCoordinatesMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "setTourCoordinates"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendCoordinatesMutation.Data {
      var _setTourCoordinates: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _setTourCoordinates = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without setTourCoordinates throws through missingField, so the result is never
      // silently set to false or null.
      val setTourCoordinates_ = _setTourCoordinates
      if (setTourCoordinates_ == null) {
        missingField(reader, "setTourCoordinates")
      }
      return SendCoordinatesMutation.Data(setTourCoordinates_)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SendCoordinatesMutation.Data) {
      writer.name("setTourCoordinates")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.setTourCoordinates)
    }
  }
}
