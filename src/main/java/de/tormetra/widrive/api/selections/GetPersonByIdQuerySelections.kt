/*
 * Declares the compiled selection tree of the getPersonById query. The query takes the personId
 * variable and selects a non-null id plus nullable firstname, lastname and tag from the returned
 * Person.
 */
package de.tormetra.widrive.api.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import de.tormetra.widrive.api.type.GraphQLID
import de.tormetra.widrive.api.type.GraphQLString
import de.tormetra.widrive.api.type.Person
import de.tormetra.widrive.api.type.Query

public object GetPersonByIdQuerySelections {
  /**
   * The field list matches the one in the NFC-tag lookup, so both queries return the same person
   * shape.
   */
  private val __getPersonById: List<CompiledSelection> = listOf(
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
    ).build(),
    CompiledField.Builder(
      name = "tag", 
      type = GraphQLString.type
    ).build()
  )

  /**
   * The result type is notNull, so the query expects a Person on every successful response; the
   * single argument is bound to the variable "personId".
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getPersonById", 
      type = Person.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        Query.__getPersonById_personId
      ).value(CompiledVariable("personId")).build()
    ))
    .selections(__getPersonById)
    .build()
  )
}
