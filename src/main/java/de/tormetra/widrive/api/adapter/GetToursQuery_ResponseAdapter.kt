/*
 * Maps the tours query response between JSON and Kotlin objects. Data reads getTours as a JSON
 * array, using obj() to handle the braces of each element and list() to handle the array, and
 * rejects a response that lacks the field. GetTour reads seven fields by name in any order and
 * requires only id; the rest stay null when absent or null. toJson writes the same fields in a
 * fixed order and mirrors fromJson.
 */
package de.tormetra.widrive.api.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

import de.tormetra.widrive.api.GetToursQuery

object GetToursQuery_ResponseAdapter {
  object Data : Adapter<GetToursQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "getTours"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetToursQuery.Data {
      var _getTours: List<GetToursQuery.GetTour>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // An empty JSON array yields an empty list, not null, so it passes the missing-field
          // check below.
          0 -> _getTours = GetTour.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The local copy lets the compiler treat getTours_ as non-null after missingField, which
      // never returns.
      val getTours_ = _getTours
      if (getTours_ == null) {
        missingField(reader, "getTours")
      }
      return GetToursQuery.Data(getTours_)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetToursQuery.Data) {
      writer.name("getTours")
      // Writes one JSON object per tour, in list order, inside a JSON array.
      GetTour.obj().list().toJson(writer, customScalarAdapters, value.getTours)
    }
  }

  object GetTour : Adapter<GetToursQuery.GetTour> {
    /**
     * The position in this list is the branch number in fromJson; for example, a "tournumber" key
     * gives index 5 and goes to the NullableIntAdapter branch.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "departure",
      "tourdate",
      "vehicleID",
      "personID",
      "tournumber",
      "tourstoptypeID"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetToursQuery.GetTour {
      var _id: String? = null
      var _departure: String? = null
      var _tourdate: String? = null
      var _vehicleID: String? = null
      var _personID: String? = null
      // tournumber is the only numeric field; every other field, including the ID-like ones, is
      // read as a string.
      var _tournumber: Int? = null
      var _tourstoptypeID: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // If a key appears more than once, the last value read wins, because each branch simply
          // overwrites its variable.
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _departure = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _tourdate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _vehicleID = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _personID = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          5 -> _tournumber = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          6 -> _tourstoptypeID = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only id is enforced; the six other fields pass through as null when the JSON leaves them
      // out.
      val id_ = _id
      if (id_ == null) {
        missingField(reader, "id")
      }
      return GetToursQuery.GetTour(
        id = id_,
        departure = _departure,
        tourdate = _tourdate,
        vehicleID = _vehicleID,
        personID = _personID,
        tournumber = _tournumber,
        tourstoptypeID = _tourstoptypeID
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetToursQuery.GetTour) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("departure")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.departure)
      writer.name("tourdate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.tourdate)
      writer.name("vehicleID")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.vehicleID)
      writer.name("personID")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.personID)
      writer.name("tournumber")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.tournumber)
      writer.name("tourstoptypeID")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.tourstoptypeID)
    }
  }
}
