/*
 * Declares the compiled selection tree of the getTours query. The query takes no arguments and
 * returns a non-null list of non-null Tour objects. For each tour it selects a required id and
 * optional departure and tour date times, vehicle, person and stop-type ids, and a tour number.
 */
package de.tormetra.widrive.api.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import de.tormetra.widrive.api.type.GraphQLID
import de.tormetra.widrive.api.type.GraphQLInt
import de.tormetra.widrive.api.type.Time
import de.tormetra.widrive.api.type.Tour

public object GetToursQuerySelections {
  /**
   * Only id is notNull; every other tour field may be null, so readers of the result must handle
   * missing values.
   */
  private val __getTours: List<CompiledSelection> = listOf(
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
      name = "personID", 
      type = GraphQLID.type
    ).build(),
    CompiledField.Builder(
      name = "tournumber", 
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "tourstoptypeID", 
      type = GraphQLID.type
    ).build()
  )

  /**
   * No arguments call is made on this builder, so the query always fetches the full tour list.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getTours", 
      type = Tour.type.notNull().list().notNull()
    )
    .selections(__getTours)
    .build()
  )
}
