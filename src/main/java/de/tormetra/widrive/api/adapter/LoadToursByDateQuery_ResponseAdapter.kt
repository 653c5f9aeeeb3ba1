/*
 * Converts the JSON response of LoadToursByDateQuery into its Kotlin data classes and back, with
 * one adapter object per nested selection. Parsing starts at Data, which reads the array under
 * getToursForDate and hands each element to GetToursForDate. That adapter delegates to Vehicle,
 * Person and Tourstop, and the chain continues down through Transfer, Transferamount, Packingunit
 * and Product. Nested adapters are always used through obj(), plus list() or nullable() where the
 * field is an array or may be null, so fromJson and toJson here handle only the fields inside an
 * object and never open or close it themselves. Each fromJson collects fields into local variables
 * in whatever order they arrive and checks the required ones only after the object has been read.
 */
package de.tormetra.widrive.api.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.NullableDoubleAdapter
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

import de.tormetra.widrive.api.LoadToursByDateQuery

/**
 * Groups the adapters under one internal object, so they are visible only inside this module. Each
 * nested name, such as Vehicle or Note1, matches one nested type of LoadToursByDateQuery.
 */
internal object LoadToursByDateQuery_ResponseAdapter {
  object Data : Adapter<LoadToursByDateQuery.Data> {
    /**
     * These are the keys recognised at this level. selectName reports a match by its position in
     * this list, so the numbers in the when branches depend on this order and must change together
     * with it.
     */
    val RESPONSE_NAMES: List<String> = listOf("getToursForDate")

    /**
     * Reads the single top-level field. The loop exits as soon as selectName returns a result that
     * matches no branch. If the key never appeared, _getToursForDate is still null and
     * missingField ends the parse with an error, so a response object without getToursForDate
     * never yields a Data.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LoadToursByDateQuery.Data {
      var _getToursForDate: List<LoadToursByDateQuery.GetToursForDate>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() turns the element adapter into one for a JSON array, and obj() has each element
          // parsed as a full object by GetToursForDate. An empty array therefore gives an empty
          // list rather than a missing field.
          0 -> _getToursForDate =
              GetToursForDate.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LoadToursByDateQuery.Data(
          getToursForDate = _getToursForDate ?: missingField(reader, "getToursForDate")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LoadToursByDateQuery.Data
    ) {
      writer.name("getToursForDate")
      // Writes the list through the same obj().list() chain that fromJson reads with, so the
      // output parses back with this adapter.
      GetToursForDate.obj().list().toJson(writer, customScalarAdapters, value.getToursForDate)
    }
  }

  /**
   * Parses one tour element of getToursForDate. Of its ten fields only id and tourstops are
   * required; the other eight may be absent or null and come through as null.
   */
  object GetToursForDate : Adapter<LoadToursByDateQuery.GetToursForDate> {
    val RESPONSE_NAMES: List<String> = listOf("id", "departure", "tourdate", "vehicleID", "tourstoptypeID", "vehicle", "personID", "person", "tournumber", "tourstops")

    /**
     * Each key fills its own local variable, so fields may arrive in any order. A key seen twice
     * keeps the later value because the assignment simply overwrites. Required fields are checked
     * after the loop, so a missing id is reported only once the whole object has been read.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LoadToursByDateQuery.GetToursForDate {
      var _id: String? = null
      var _departure: String? = null
      var _tourdate: String? = null
      var _vehicleID: String? = null
      var _tourstoptypeID: String? = null
      var _vehicle: LoadToursByDateQuery.Vehicle? = null
      var _personID: String? = null
      var _person: LoadToursByDateQuery.Person? = null
      // tournumber is the only Int among the tour's scalars; the other optional scalars, including
      // departure and tourdate, stay as raw strings.
      var _tournumber: Int? = null
      var _tourstops: List<LoadToursByDateQuery.Tourstop>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // id is read with StringAdapter, whose value type is a non-null String. The remaining
          // scalars use the Nullable variants, which also accept a JSON null.
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _departure = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _tourdate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _vehicleID = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _tourstoptypeID = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() lets a JSON null stand for no vehicle, and obj() hands a present object to
          // Vehicle.fromJson. The person branch below uses the same pairing.
          5 -> _vehicle =
              Vehicle.obj().nullable().fromJson(reader, customScalarAdapters)
          6 -> _personID = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> _person =
              Person.obj().nullable().fromJson(reader, customScalarAdapters)
          8 -> _tournumber = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // tourstops uses list() without nullable(), so the array itself is required. The
          // missingField check in the constructor call below enforces its presence, and Tourstop
          // parses each element.
          9 -> _tourstops =
              Tourstop.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The elvis checks run in argument order, so when both id and tourstops are absent the error
      // names id. For example, {"tourstops": []} fails on id, while {"id": "7"} fails on
      // tourstops.
      return LoadToursByDateQuery.GetToursForDate(
          id = _id ?: missingField(reader, "id"),
          departure = _departure,
          tourdate = _tourdate,
          vehicleID = _vehicleID,
          tourstoptypeID = _tourstoptypeID,
          vehicle = _vehicle,
          personID = _personID,
          person = _person,
          tournumber = _tournumber,
          tourstops = _tourstops ?: missingField(reader, "tourstops")
      )
    }

    /**
     * Emits all ten fields in RESPONSE_NAMES order and writes null for an absent optional value
     * instead of skipping the key. Every key that fromJson looks for is therefore present in the
     * output.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LoadToursByDateQuery.GetToursForDate
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("departure")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.departure)
      writer.name("tourdate")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.tourdate)
      writer.name("vehicleID")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.vehicleID)
      writer.name("tourstoptypeID")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.tourstoptypeID)
      writer.name("vehicle")
      // Uses the same wrapper chain as the read path. Changing obj() or nullable() on one side
      // without the other would make toJson and fromJson disagree on the shape of this field.
      Vehicle.obj().nullable().toJson(writer, customScalarAdapters,
          value.vehicle)
      writer.name("personID")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.personID)
      writer.name("person")
      Person.obj().nullable().toJson(writer, customScalarAdapters, value.person)
      writer.name("tournumber")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.tournumber)
      writer.name("tourstops")
      Tourstop.obj().list().toJson(writer, customScalarAdapters,
          value.tourstops)
    }
  }

  /**
   * Reads the vehicle object of a tour. Only id is required; name and licencetag may be null.
   */
  object Vehicle : Adapter<LoadToursByDateQuery.Vehicle> {
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "licencetag")

    /**
     * Follows the same field-collection loop as GetToursForDate. A vehicle object that lacks id
     * fails with missingField even though the enclosing vehicle field itself is optional.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LoadToursByDateQuery.Vehicle {
      var _id: String? = null
      var _name: String? = null
      var _licencetag: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _licencetag = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LoadToursByDateQuery.Vehicle(
          id = _id ?: missingField(reader, "id"),
          name = _name,
          licencetag = _licencetag
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LoadToursByDateQuery.Vehicle
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("licencetag")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.licencetag)
    }
  }

  /**
   * Holds id plus nullable firstname and lastname; its fromJson and toJson mirror Vehicle's shape
   * field for field.
   */
  object Person : Adapter<LoadToursByDateQuery.Person> {
    val RESPONSE_NAMES: List<String> = listOf("id", "firstname", "lastname")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LoadToursByDateQuery.Person {
      var _id: String? = null
      var _firstname: String? = null
      var _lastname: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _firstname = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _lastname = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LoadToursByDateQuery.Person(
          id = _id ?: missingField(reader, "id"),
          firstname = _firstname,
          lastname = _lastname
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LoadToursByDateQuery.Person
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("firstname")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.firstname)
      writer.name("lastname")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.lastname)
    }
  }

  /**
   * Parses one stop of a tour. Besides id, the notes and Transfers arrays are required, while
   * sequence, scheduledtime, tourstoptype and location may be null.
   */
  object Tourstop : Adapter<LoadToursByDateQuery.Tourstop> {
    /**
     * The JSON key is "Transfers" with a capital T although the Kotlin property is transfers. The
     * key lookup, the missingField message and toJson all use the capitalised spelling.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "tourstoptypeID", "sequence", "scheduledtime", "notes", "tourstoptype", "Transfers", "location")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LoadToursByDateQuery.Tourstop {
      var _id: String? = null
      var _tourstoptypeID: String? = null
      var _sequence: Int? = null
      var _scheduledtime: String? = null
      var _notes: List<LoadToursByDateQuery.Note>? = null
      var _tourstoptype: LoadToursByDateQuery.Tourstoptype? = null
      var _transfers: List<LoadToursByDateQuery.Transfer>? = null
      var _location: LoadToursByDateQuery.Location? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _tourstoptypeID = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // sequence is read as a nullable Int. Nothing here orders stops by it, so the tourstops
          // list keeps the order of the JSON array.
          2 -> _sequence = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> _scheduledtime = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // notes is an array of Note objects. An empty array gives an empty list, while an absent
          // key triggers missingField below.
          4 -> _notes = Note.obj().list().fromJson(reader, customScalarAdapters)
          5 -> _tourstoptype =
              Tourstoptype.obj().nullable().fromJson(reader, customScalarAdapters)
          // Index 6 matches "Transfers" in RESPONSE_NAMES, and each array element is handed to the
          // Transfer adapter.
          6 -> _transfers =
              Transfer.obj().list().fromJson(reader, customScalarAdapters)
          7 -> _location =
              Location.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The required checks run in the order id, notes, Transfers, so the error names the first
      // missing one in that order.
      return LoadToursByDateQuery.Tourstop(
          id = _id ?: missingField(reader, "id"),
          tourstoptypeID = _tourstoptypeID,
          sequence = _sequence,
          scheduledtime = _scheduledtime,
          notes = _notes ?: missingField(reader, "notes"),
          tourstoptype = _tourstoptype,
          transfers = _transfers ?: missingField(reader, "Transfers"),
          location = _location
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LoadToursByDateQuery.Tourstop
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("tourstoptypeID")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.tourstoptypeID)
      writer.name("sequence")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.sequence)
      writer.name("scheduledtime")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.scheduledtime)
      writer.name("notes")
      Note.obj().list().toJson(writer, customScalarAdapters, value.notes)
      writer.name("tourstoptype")
      Tourstoptype.obj().nullable().toJson(writer, customScalarAdapters,
          value.tourstoptype)
      // Written with the capitalised key so that fromJson finds it again under index 6.
      writer.name("Transfers")
      Transfer.obj().list().toJson(writer, customScalarAdapters,
          value.transfers)
      writer.name("location")
      Location.obj().nullable().toJson(writer, customScalarAdapters,
          value.location)
    }
  }

  /**
   * Wraps a single optional string. An object without "note" and {"note": null} both give
   * Note(note = null).
   */
  object Note : Adapter<LoadToursByDateQuery.Note> {
    val RESPONSE_NAMES: List<String> = listOf("note")

    /**
     * No field here is required, so this fromJson never calls missingField and accepts even an
     * empty object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LoadToursByDateQuery.Note {
      var _note: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _note = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LoadToursByDateQuery.Note(
          note = _note
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LoadToursByDateQuery.Note
    ) {
      writer.name("note")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.note)
    }
  }

  /**
   * Reads a stop type, where id is required and description is optional.
   */
  object Tourstoptype : Adapter<LoadToursByDateQuery.Tourstoptype> {
    val RESPONSE_NAMES: List<String> = listOf("id", "description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LoadToursByDateQuery.Tourstoptype {
      var _id: String? = null
      var _description: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LoadToursByDateQuery.Tourstoptype(
          id = _id ?: missingField(reader, "id"),
          description = _description
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LoadToursByDateQuery.Tourstoptype
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }

  /**
   * Parses the location of a stop. Coordinates are read as nullable doubles, and addresses is a
   * required array whose elements may individually be null.
   */
  object Location : Adapter<LoadToursByDateQuery.Location> {
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "latitude", "longitude", "addresses")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LoadToursByDateQuery.Location {
      var _id: String? = null
      var _name: String? = null
      var _latitude: Double? = null
      var _longitude: Double? = null
      var _addresses: List<LoadToursByDateQuery.Address?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // latitude and longitude are read independently, so one may be null while the other is
          // set; nothing here checks them as a pair.
          2 -> _latitude = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          3 -> _longitude = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          // The wrapper order matters: nullable() is applied to each element before list(), which
          // gives List<Address?>. For example, [{"id": "1"}, null] yields one Address followed by
          // one null. The addresses key itself must still be present, as missingField below
          // enforces.
          4 -> _addresses =
              Address.obj().nullable().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LoadToursByDateQuery.Location(
          id = _id ?: missingField(reader, "id"),
          name = _name,
          latitude = _latitude,
          longitude = _longitude,
          addresses = _addresses ?: missingField(reader, "addresses")
      )
    }

    /**
     * Mirrors the read side by writing addresses through the same nullable().list() chain, so a
     * null element is written as JSON null inside the array.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LoadToursByDateQuery.Location
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("latitude")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.latitude)
      writer.name("longitude")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.longitude)
      writer.name("addresses")
      Address.obj().nullable().list().toJson(writer, customScalarAdapters, value.addresses)
    }
  }

  /**
   * Every address part except id is an optional string, including housenumber and postalcode,
   * which are kept as text rather than numbers.
   */
  object Address : Adapter<LoadToursByDateQuery.Address> {
    val RESPONSE_NAMES: List<String> = listOf("id", "street", "housenumber", "city", "postalcode")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LoadToursByDateQuery.Address {
      var _id: String? = null
      var _street: String? = null
      var _housenumber: String? = null
      var _city: String? = null
      var _postalcode: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _street = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _housenumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _postalcode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LoadToursByDateQuery.Address(
          id = _id ?: missingField(reader, "id"),
          street = _street,
          housenumber = _housenumber,
          city = _city,
          postalcode = _postalcode
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LoadToursByDateQuery.Address
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("street")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.street)
      writer.name("housenumber")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.housenumber)
      writer.name("city")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)
      writer.name("postalcode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.postalcode)
    }
  }

  /**
   * Parses one transfer of a stop. id, notes and transferamounts must be present; transfertype,
   * end, start, customer and principal may be null.
   */
  object Transfer : Adapter<LoadToursByDateQuery.Transfer> {
    val RESPONSE_NAMES: List<String> = listOf("id", "transfertype", "notes", "end", "start", "transferamounts", "customer", "principal")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LoadToursByDateQuery.Transfer {
      var _id: String? = null
      var _transfertype: LoadToursByDateQuery.Transfertype? = null
      // Uses Note1, a type separate from Tourstop's Note but with the same single field. The two
      // lists are not interchangeable in Kotlin even though their JSON looks alike.
      var _notes: List<LoadToursByDateQuery.Note1>? = null
      var _end: String? = null
      var _start: String? = null
      var _transferamounts: List<LoadToursByDateQuery.Transferamount>? = null
      var _customer: LoadToursByDateQuery.Customer? = null
      var _principal: LoadToursByDateQuery.Principal? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _transfertype =
              Transfertype.obj().nullable().fromJson(reader, customScalarAdapters)
          // Note1 elements are parsed the same way as Note elements but produce
          // LoadToursByDateQuery.Note1 values.
          2 -> _notes = Note1.obj().list().fromJson(reader, customScalarAdapters)
          3 -> _end = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _start = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Each element becomes a Transferamount, which in turn requires a packingunit. Because
          // missingField's error is not caught here, one incomplete amount fails the whole
          // transfer and, through the chain, the whole response.
          5 -> _transferamounts =
              Transferamount.obj().list().fromJson(reader, customScalarAdapters)
          6 -> _customer =
              Customer.obj().nullable().fromJson(reader, customScalarAdapters)
          7 -> _principal =
              Principal.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // end and start stay as strings; this adapter does no date or time parsing.
      return LoadToursByDateQuery.Transfer(
          id = _id ?: missingField(reader, "id"),
          transfertype = _transfertype,
          notes = _notes ?: missingField(reader, "notes"),
          end = _end,
          start = _start,
          transferamounts = _transferamounts ?: missingField(reader, "transferamounts"),
          customer = _customer,
          principal = _principal
      )
    }

    /**
     * Writes the fields in RESPONSE_NAMES order, with customer and principal written as JSON null
     * when absent.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LoadToursByDateQuery.Transfer
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("transfertype")
      Transfertype.obj().nullable().toJson(writer, customScalarAdapters,
          value.transfertype)
      writer.name("notes")
      Note1.obj().list().toJson(writer, customScalarAdapters, value.notes)
      writer.name("end")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.end)
      writer.name("start")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.start)
      writer.name("transferamounts")
      Transferamount.obj().list().toJson(writer, customScalarAdapters,
          value.transferamounts)
      writer.name("customer")
      Customer.obj().nullable().toJson(writer, customScalarAdapters,
          value.customer)
      writer.name("principal")
      Principal.obj().nullable().toJson(writer, customScalarAdapters,
          value.principal)
    }
  }

  /**
   * Has the same shape as Note: a missing or null note gives Note1(note = null).
   */
  object Note1 : Adapter<LoadToursByDateQuery.Note1> {
    val RESPONSE_NAMES: List<String> = listOf("note")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LoadToursByDateQuery.Note1 {
      var _note: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _note = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LoadToursByDateQuery.Note1(
          note = _note
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LoadToursByDateQuery.Note1
    ) {
      writer.name("note")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.note)
    }
  }

  /**
   * Has the same two-field shape as Tourstoptype, with id required and description optional, but
   * produces its own type.
   */
  object Transfertype : Adapter<LoadToursByDateQuery.Transfertype> {
    val RESPONSE_NAMES: List<String> = listOf("id", "description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LoadToursByDateQuery.Transfertype {
      var _id: String? = null
      var _description: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LoadToursByDateQuery.Transfertype(
          id = _id ?: missingField(reader, "id"),
          description = _description
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LoadToursByDateQuery.Transfertype
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }

  /**
   * quota and amount are read as nullable doubles, so a JSON integer such as 3 arrives as 3.0. The
   * packingunit object and the notes array are required.
   */
  object Transferamount : Adapter<LoadToursByDateQuery.Transferamount> {
    val RESPONSE_NAMES: List<String> = listOf("id", "quota", "amount", "confirmtime", "packingunit", "notes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LoadToursByDateQuery.Transferamount {
      var _id: String? = null
      var _quota: Double? = null
      var _amount: Double? = null
      var _confirmtime: String? = null
      var _packingunit: LoadToursByDateQuery.Packingunit? = null
      var _notes: List<LoadToursByDateQuery.Note2>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _quota = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          2 -> _amount = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
          3 -> _confirmtime = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // Unlike the other nested objects, packingunit is wrapped in obj() without nullable().
          // The Kotlin field is therefore non-null, and the JSON value must be an object.
          4 -> _packingunit =
              Packingunit.obj().fromJson(reader, customScalarAdapters)
          5 -> _notes = Note2.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The checks run in the order id, packingunit, notes, so a response lacking both packingunit
      // and notes reports packingunit.
      return LoadToursByDateQuery.Transferamount(
          id = _id ?: missingField(reader, "id"),
          quota = _quota,
          amount = _amount,
          confirmtime = _confirmtime,
          packingunit = _packingunit ?: missingField(reader, "packingunit"),
          notes = _notes ?: missingField(reader, "notes")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LoadToursByDateQuery.Transferamount
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("quota")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.quota)
      writer.name("amount")
      NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.amount)
      writer.name("confirmtime")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.confirmtime)
      writer.name("packingunit")
      // Written without nullable() because the property's type is non-null, matching the read
      // side.
      Packingunit.obj().toJson(writer, customScalarAdapters, value.packingunit)
      writer.name("notes")
      Note2.obj().list().toJson(writer, customScalarAdapters, value.notes)
    }
  }

  /**
   * color1 and color2 are nullable ints and scale is a nullable boolean; product is an optional
   * nested object handled by Product.
   */
  object Packingunit : Adapter<LoadToursByDateQuery.Packingunit> {
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "color1", "color2", "scale", "product")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LoadToursByDateQuery.Packingunit {
      var _id: String? = null
      var _name: String? = null
      var _color1: Int? = null
      var _color2: Int? = null
      var _scale: Boolean? = null
      var _product: LoadToursByDateQuery.Product? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _color1 = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> _color2 = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          4 -> _scale = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // A null product still leaves the packing unit valid. Only a product object that is
          // present is checked for its own required fields.
          5 -> _product =
              Product.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LoadToursByDateQuery.Packingunit(
          id = _id ?: missingField(reader, "id"),
          name = _name,
          color1 = _color1,
          color2 = _color2,
          scale = _scale,
          product = _product
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LoadToursByDateQuery.Packingunit
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("color1")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.color1)
      writer.name("color2")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.color2)
      writer.name("scale")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.scale)
      writer.name("product")
      Product.obj().nullable().toJson(writer, customScalarAdapters,
          value.product)
    }
  }

  /**
   * Product is the only adapter here in which name is required. It is read with StringAdapter and
   * checked by missingField, whereas every other name field in this object uses the nullable
   * reader.
   */
  object Product : Adapter<LoadToursByDateQuery.Product> {
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "internalname", "shortname")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LoadToursByDateQuery.Product {
      var _id: String? = null
      var _name: String? = null
      var _internalname: String? = null
      var _shortname: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _internalname = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _shortname = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For example, {"id": "5", "shortname": "x"} fails on name, while internalname and shortname
      // may be left out.
      return LoadToursByDateQuery.Product(
          id = _id ?: missingField(reader, "id"),
          name = _name ?: missingField(reader, "name"),
          internalname = _internalname,
          shortname = _shortname
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LoadToursByDateQuery.Product
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("internalname")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.internalname)
      writer.name("shortname")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.shortname)
    }
  }

  /**
   * The third single-string note type, used by Transferamount; it parses exactly like Note and
   * Note1.
   */
  object Note2 : Adapter<LoadToursByDateQuery.Note2> {
    val RESPONSE_NAMES: List<String> = listOf("note")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LoadToursByDateQuery.Note2 {
      var _note: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _note = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LoadToursByDateQuery.Note2(
          note = _note
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LoadToursByDateQuery.Note2
    ) {
      writer.name("note")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.note)
    }
  }

  /**
   * Only the customer's name is selected, and it may be null, so an empty object yields
   * Customer(name = null).
   */
  object Customer : Adapter<LoadToursByDateQuery.Customer> {
    val RESPONSE_NAMES: List<String> = listOf("name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LoadToursByDateQuery.Customer {
      var _name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LoadToursByDateQuery.Customer(
          name = _name
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LoadToursByDateQuery.Customer
    ) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Reads only accountingName, which is optional like the single fields of the note adapters.
   */
  object Principal : Adapter<LoadToursByDateQuery.Principal> {
    val RESPONSE_NAMES: List<String> = listOf("accountingName")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LoadToursByDateQuery.Principal {
      var _accountingName: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _accountingName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LoadToursByDateQuery.Principal(
          accountingName = _accountingName
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LoadToursByDateQuery.Principal
    ) {
      // This is the last key written for a principal. As in every toJson here, a null value is
      // written as JSON null rather than left out.
      writer.name("accountingName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.accountingName)
    }
  }
}
