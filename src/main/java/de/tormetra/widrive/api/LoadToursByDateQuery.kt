/*
 * Describes a GraphQL query that loads every tour for one date, along with each tour's vehicle,
 * person, numbered stops, stop types, transfers, transfer amounts with packing units and products,
 * and stop locations with addresses. The query instance carries only the date variable. Apollo
 * asks it for the operation text and name, calls serializeVariables to write the date, and uses
 * adapter() to parse the JSON response into the nested Data classes below. Builder is a second way
 * to construct the query, and it refuses to build until a date is set.
 */
package de.tormetra.widrive.api

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

import de.tormetra.widrive.api.adapter.LoadToursByDateQuery_ResponseAdapter
import de.tormetra.widrive.api.adapter.LoadToursByDateQuery_VariablesAdapter
import de.tormetra.widrive.api.selections.LoadToursByDateQuerySelections

/**
 * The query text declares the date as the $date variable of non-null type Time!, so callers must
 * pass a string the server accepts for that scalar.
 */
data class LoadToursByDateQuery(
  val date: String,
) : Query<LoadToursByDateQuery.Data> {
  /**
   * Gives Apollo this fixed identifier for the operation, paired with OPERATION_DOCUMENT and
   * OPERATION_NAME below.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The variables adapter writes the date field of this instance into the outgoing variables
    // JSON.
    LoadToursByDateQuery_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * obj() wraps the Data adapter so it reads a JSON object into a Data instance.
   */
  override fun adapter(): Adapter<Data> = LoadToursByDateQuery_ResponseAdapter.Data.obj()

  /**
   * Builds the root "data" field with the schema's Query type and the generated selection set.
   */
  override fun rootField(): CompiledField =
        CompiledField.Builder("data", de.tormetra.widrive.api.type.Query.type).selections(LoadToursByDateQuerySelections.__root).build()

  /**
   * The list type is non-nullable, so a date with no tours gives an empty list rather than null.
   */
  data class Data(
    val getToursForDate: List<GetToursForDate>,
  ) : Query.Data

  data class GetToursForDate(
    val id: String,
    val departure: String?,
    val tourdate: String?,
    val vehicleID: String?,
    val tourstoptypeID: String?,
    val vehicle: Vehicle?,
    val personID: String?,
    val person: Person?,
    val tournumber: Int?,
    val tourstops: List<Tourstop>,
  )

  data class Vehicle(
    val id: String,
    val name: String?,
    val licencetag: String?,
  )

  data class Person(
    val id: String,
    val firstname: String?,
    val lastname: String?,
  )

  data class Tourstop(
    val id: String,
    val tourstoptypeID: String?,
    val sequence: Int?,
    val scheduledtime: String?,
    val notes: List<Note>,
    val tourstoptype: Tourstoptype?,
    val transfers: List<Transfer>,
    val location: Location?,
  )

  data class Note(
    val note: String?,
  )

  data class Tourstoptype(
    val id: String,
    val description: String?,
  )

  data class Transfer(
    val id: String,
    val transfertype: Transfertype?,
    val notes: List<Note1>,
    val end: String?,
    val start: String?,
    val transferamounts: List<Transferamount>,
    val customer: Customer?,
    val principal: Principal?,
  )

  data class Note1(
    val note: String?,
  )

  data class Transfertype(
    val id: String,
    val description: String?,
  )

  /**
   * packingunit is non-nullable here, unlike most nested objects in this response.
   */
  data class Transferamount(
    val id: String,
    val quota: Double?,
    val amount: Double?,
    val confirmtime: String?,
    val packingunit: Packingunit,
    val notes: List<Note2>,
  )

  data class Packingunit(
    val id: String,
    val name: String?,
    val color1: Int?,
    val color2: Int?,
    val scale: Boolean?,
    val product: Product?,
  )

  data class Note2(
    val note: String?,
  )

  data class Product(
    val id: String,
    val name: String,
    val internalname: String?,
    val shortname: String?,
  )

  data class Customer(
    val name: String?,
  )

  data class Principal(
    val accountingName: String?,
  )

  /**
   * The addresses list is non-null, but its elements may be null.
   */
  data class Location(
    val id: String,
    val name: String?,
    val latitude: Double?,
    val longitude: Double?,
    val addresses: List<Address?>,
  ) {
    // Drops null entries while keeping their order, so [A, null, B] becomes [A, B] and an empty
    // list stays empty.
    fun addressesFilterNotNull(): List<Address> = addresses.filterNotNull()
  }

  data class Address(
    val id: String,
    val street: String?,
    val housenumber: String?,
    val city: String?,
    val postalcode: String?,
  )

  companion object {
    const val OPERATION_ID: String =
        "f7bc6931ce599709ecdf80623297a1bef0b8cfb1bed82be7378773f264ddc4fb"

    const val OPERATION_NAME: String = "loadToursByDate"

    /**
     * The getter returns the full query text, whose selection set must match the data classes
     * above.
     */
    val OPERATION_DOCUMENT: String
      get() = "query loadToursByDate(\$date: Time!) { getToursForDate(date: \$date) { id departure tourdate vehicleID tourstoptypeID vehicle { id name licencetag } personID person { id firstname lastname } tournumber tourstops { id tourstoptypeID sequence scheduledtime notes { note } tourstoptype { id description } Transfers { id transfertype { id description } notes { note } end start transferamounts { id quota amount confirmtime packingunit { id name color1 color2 scale product { id name internalname shortname } } notes { note } } customer { name } principal { accountingName } } location { id name latitude longitude addresses { id street housenumber city postalcode } } } } }"
  }

  /**
   * The internal constructor means only code in the same module can create a Builder.
   */
  class Builder internal constructor() {
    private var date: String? = null

    fun date(date: String): Builder = apply { this.date = date }

    fun build(): LoadToursByDateQuery {
      // If date() was never called, checkNotNull throws IllegalStateException with the message
      // "missing value for date".
      val date = checkNotNull(date) { "missing value for date" }
      return LoadToursByDateQuery(date = date)
    }
  }
}
