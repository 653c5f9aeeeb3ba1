/*
 * Describes, as nested Apollo CompiledField trees, the response shape of the tours-by-date query.
 * The result is a list of tours, each with its vehicle, person and stops. Each stop holds its
 * type, its location with addresses, and its transfers with amounts, packing units and products.
 * The public __root list holds the single getToursForDate field, whose argument is bound to the
 * operation variable "date". Every other list is private and reached only through the selections
 * of its parent field. The object's property initializers run top to bottom, so each child list
 * must stay declared above the parent that embeds it.
 */
package de.tormetra.widrive.api.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import de.tormetra.widrive.api.type.Address
import de.tormetra.widrive.api.type.Customer
import de.tormetra.widrive.api.type.GraphQLBoolean
import de.tormetra.widrive.api.type.GraphQLFloat
import de.tormetra.widrive.api.type.GraphQLID
import de.tormetra.widrive.api.type.GraphQLInt
import de.tormetra.widrive.api.type.GraphQLString
import de.tormetra.widrive.api.type.Location
import de.tormetra.widrive.api.type.Note
import de.tormetra.widrive.api.type.Packingunit
import de.tormetra.widrive.api.type.Person
import de.tormetra.widrive.api.type.Principal
import de.tormetra.widrive.api.type.Product
import de.tormetra.widrive.api.type.Query
import de.tormetra.widrive.api.type.Time
import de.tormetra.widrive.api.type.Tour
import de.tormetra.widrive.api.type.Tourstop
import de.tormetra.widrive.api.type.Tourstoptype
import de.tormetra.widrive.api.type.Transfer
import de.tormetra.widrive.api.type.Transferamount
import de.tormetra.widrive.api.type.Transfertype
import de.tormetra.widrive.api.type.Vehicle

/**
 * Holds no mutable state: every list is built once, when the object is first accessed, and is then
 * shared as a read-only List by every use.
 */
object LoadToursByDateQuerySelections {
  /**
   * Only id is non-null here, so a vehicle may come back with name or licencetag missing.
   */
  private val vehicleSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "licencetag",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Same pattern as the vehicle: a non-null id with nullable first and last names.
   */
  private val personSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "firstname",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "lastname",
      type = GraphQLString.type
    ).build()
  )

  /**
   * A note under a tour stop exposes only its nullable text and has no id of its own.
   */
  private val tourstopNotesSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "note",
      type = GraphQLString.type
    ).build()
  )

  /**
   * A tour stop also carries the raw tourstoptypeID, so both that id and this nested object are
   * fetched.
   */
  private val tourstoptypeSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Has the same shape as the stop type, but is kept as its own list because it hangs under a
   * different parent field.
   */
  private val transfertypeSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Identical to the other note lists, but separate, so changing the note fields under one parent
   * leaves the others as they are.
   */
  private val transferNotesSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "note",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Unlike most nested names in this object, "name" is declared non-null here.
   */
  private val productSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "internalname",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "shortname",
      type = GraphQLString.type
    ).build()
  )

  /**
   * color1 and color2 are nullable Int and scale is a nullable Boolean. product is nullable, so a
   * unit may arrive without one, and this list must stay below productSelections.
   */
  private val packingunitSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "color1",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "color2",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "scale",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "product",
      type = Product.type
    ).selections(productSelections).build()
  )

  /**
   * Holds the notes attached to a single transfer amount.
   */
  private val transferAmountNotesSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "note",
      type = GraphQLString.type
    ).build()
  )

  /**
   * quota and amount are nullable Float, and packingunit is non-null. notes is typed
   * Note.type.notNull().list().notNull(), that is [Note!]!, so the list and each element are
   * non-null. An amount without notes therefore yields an empty list rather than null.
   */
  private val transferamountsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "quota",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "amount",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "confirmtime",
      type = Time.type
    ).build(),
    CompiledField.Builder(
      name = "packingunit",
      type = Packingunit.type.notNull()
    ).selections(packingunitSelections).build(),
    CompiledField.Builder(
      name = "notes",
      type = Note.type.notNull().list().notNull()
    ).selections(transferAmountNotesSelections).build()
  )

  /**
   * Reduces a customer to its nullable name.
   */
  private val customerSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Note the camelCase accountingName: GraphQL field names are case-sensitive, so it must stay
   * spelled exactly as the schema has it.
   */
  private val principalSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "accountingName",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Embeds five lists declared above it (transfer type, notes, amounts, customer, principal), and
   * start and end are nullable Time values.
   */
  private val transfersSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "transfertype",
      type = Transfertype.type
    ).selections(transfertypeSelections).build(),
    CompiledField.Builder(
      name = "notes",
      type = Note.type.notNull().list().notNull()
    ).selections(transferNotesSelections).build(),
    CompiledField.Builder(
      name = "end",
      type = Time.type
    ).build(),
    CompiledField.Builder(
      name = "start",
      type = Time.type
    ).build(),
    CompiledField.Builder(
      name = "transferamounts",
      type = Transferamount.type.notNull().list().notNull()
    ).selections(transferamountsSelections).build(),
    CompiledField.Builder(
      name = "customer",
      type = Customer.type
    ).selections(customerSelections).build(),
    CompiledField.Builder(
      name = "principal",
      type = Principal.type
    ).selections(principalSelections).build()
  )

  /**
   * Every address field except id is a nullable String, including housenumber and postalcode.
   */
  private val addressesSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "street",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "housenumber",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "city",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "postalcode",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Coordinates are nullable Float. addresses is Address.type.list().notNull(), that is
   * [Address]!. The list itself is always present but, unlike the note lists, its entries may be
   * null, so readers must handle null elements.
   */
  private val locationSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "latitude",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "longitude",
      type = GraphQLFloat.type
    ).build(),
    CompiledField.Builder(
      name = "addresses",
      type = Address.type.list().notNull()
    ).selections(addressesSelections).build()
  )

  /**
   * sequence is a nullable Int, so a stop may come back without a position. "Transfers" starts
   * with a capital letter unlike its siblings, and must keep that exact schema spelling.
   * tourstoptypeID is fetched alongside the nested tourstoptype.
   */
  private val tourstopsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "tourstoptypeID",
      type = GraphQLID.type
    ).build(),
    CompiledField.Builder(
      name = "sequence",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "scheduledtime",
      type = Time.type
    ).build(),
    CompiledField.Builder(
      name = "notes",
      type = Note.type.notNull().list().notNull()
    ).selections(tourstopNotesSelections).build(),
    CompiledField.Builder(
      name = "tourstoptype",
      type = Tourstoptype.type
    ).selections(tourstoptypeSelections).build(),
    CompiledField.Builder(
      name = "Transfers",
      type = Transfer.type.notNull().list().notNull()
    ).selections(transfersSelections).build(),
    CompiledField.Builder(
      name = "location",
      type = Location.type
    ).selections(locationSelections).build()
  )

  /**
   * vehicleID, personID and tourstoptypeID come as nullable IDs next to the nested vehicle and
   * person objects. tourstops is [Tourstop!]!, so each tour has a stop list, empty when it has no
   * stops.
   */
  private val getToursForDateSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "departure",
      type = Time.type
    ).build(),
    CompiledField.Builder(
      name = "tourdate",
      type = Time.type
    ).build(),
    CompiledField.Builder(
      name = "vehicleID",
      type = GraphQLID.type
    ).build(),
    CompiledField.Builder(
      name = "tourstoptypeID",
      type = GraphQLID.type
    ).build(),
    CompiledField.Builder(
      name = "vehicle",
      type = Vehicle.type
    ).selections(vehicleSelections).build(),
    CompiledField.Builder(
      name = "personID",
      type = GraphQLID.type
    ).build(),
    CompiledField.Builder(
      name = "person",
      type = Person.type
    ).selections(personSelections).build(),
    CompiledField.Builder(
      name = "tournumber",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "tourstops",
      type = Tourstop.type.notNull().list().notNull()
    ).selections(tourstopsSelections).build()
  )

  /**
   * getToursForDate is typed [Tour!]!, so the result list is never null and holds no null tours.
   * Its Query.__getToursForDate_date argument takes its value from the variable "date" at
   * execution, so the operation must declare a variable with that exact name.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getToursForDate",
      type = Tour.type.notNull().list().notNull()
    )
      .arguments(listOf(
        CompiledArgument.Builder(Query.__getToursForDate_date)
          .value(CompiledVariable("date"))
          .build()
      ))
      .selections(getToursForDateSelections)
      .build()
  )
}
