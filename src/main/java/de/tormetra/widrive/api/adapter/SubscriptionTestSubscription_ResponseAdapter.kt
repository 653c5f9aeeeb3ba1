/*
 * Converts a subscription's JSON payload to and from SubscriptionTestSubscription.Data using
 * Apollo's Adapter interface. The Data adapter reads the single "currentTime" key and hands the
 * nested object to the CurrentTime adapter, wrapped by obj(). That adapter reads "timeStamp" as a
 * string and "unixTime" as an int. Each fromJson loops over selectName until it gets a result
 * outside its name list, then requires every expected field to have been seen. toJson writes the
 * same keys in the same order.
 */
package de.tormetra.widrive.api.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import de.tormetra.widrive.api.SubscriptionTestSubscription

object SubscriptionTestSubscription_ResponseAdapter {
  object Data : Adapter<SubscriptionTestSubscription.Data> {
    val RESPONSE_NAMES: List<String> = listOf(
      "currentTime"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionTestSubscription.Data {
      var _currentTime: SubscriptionTestSubscription.CurrentTime? = null
      while (true) {
        // selectName gives the position of the next key in RESPONSE_NAMES, so branch 0 is tied to
        // the list order; any other result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _currentTime = CurrentTime.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A payload without "currentTime" reaches missingField here, so Data is never built with a
      // null.
      return SubscriptionTestSubscription.Data(
        currentTime = _currentTime ?: missingField(reader, "currentTime")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionTestSubscription.Data) {
      writer.name("currentTime")
      CurrentTime.obj().toJson(writer, customScalarAdapters, value.currentTime)
    }
  }

  object CurrentTime : Adapter<SubscriptionTestSubscription.CurrentTime> {
    val RESPONSE_NAMES: List<String> = listOf(
      "timeStamp",
      "unixTime"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SubscriptionTestSubscription.CurrentTime {
      var _timeStamp: String? = null
      var _unixTime: Int? = null
      while (true) {
        // Index 0 maps to "timeStamp" and 1 to "unixTime", following RESPONSE_NAMES; reordering
        // that list without swapping these branches would mix up the fields.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _timeStamp = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _unixTime = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required: for example, {"timeStamp": "x"} leaves _unixTime null and ends
      // in missingField for "unixTime".
      return SubscriptionTestSubscription.CurrentTime(
        timeStamp = _timeStamp ?: missingField(reader, "timeStamp"),
        unixTime = _unixTime ?: missingField(reader, "unixTime")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionTestSubscription.CurrentTime) {
      writer.name("timeStamp")
      StringAdapter.toJson(writer, customScalarAdapters, value.timeStamp)
      writer.name("unixTime")
      IntAdapter.toJson(writer, customScalarAdapters, value.unixTime)
    }
  }
}
