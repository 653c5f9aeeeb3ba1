/*
 * Reads and writes the JSON payload of the tour subscription. Data requires the observeTour object
 * and delegates its contents to ObserveTour through obj(), which handles the object braces.
 * ObserveTour holds a single nullable integer, tourId, and unlike Data it checks for no required
 * field.
 */
package de.tormetra.widrive.api.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

import de.tormetra.widrive.api.ObserveTourSubscription

object ObserveTourSubscription_ResponseAdapter {
  object Data : Adapter<ObserveTourSubscription.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "observeTour"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ObserveTourSubscription.Data {
      var _observeTour: ObserveTourSubscription.ObserveTour? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _observeTour = ObserveTour.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An absent observeTour throws through missingField, so only a present object reaches the
      // Data constructor.
      val observeTour_ = _observeTour
      if (observeTour_ == null) {
        missingField(reader, "observeTour")
      }
      return ObserveTourSubscription.Data(observeTour_)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ObserveTourSubscription.Data) {
      writer.name("observeTour")
      ObserveTour.obj().toJson(writer, customScalarAdapters, value.observeTour)
    }
  }

  object ObserveTour : Adapter<ObserveTourSubscription.ObserveTour> {
    val RESPONSE_NAMES: List<String> = listOf(
      "tourId"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ObserveTourSubscription.ObserveTour {
      // tourId is read as a nullable Int, so both JSON null and a missing key leave it null.
      var _tourId: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _tourId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No field is checked here, so an empty object {} still yields ObserveTour(tourId = null).
      return ObserveTourSubscription.ObserveTour(
        tourId = _tourId
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ObserveTourSubscription.ObserveTour) {
      writer.name("tourId")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.tourId)
    }
  }
}
