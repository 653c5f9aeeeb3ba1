/*
 * Declares the compiled selection tree of the getPersonByNfcTag query. A person is looked up
 * through the nfctag variable, and the query selects a non-null id along with nullable firstname,
 * lastname and tag.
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

public object GetPersonByNFCTagQuerySelections {
  /**
   * Same four fields as the by-id person lookup, so results from either query can be handled
   * alike.
   */
  private val __getPersonByNfcTag: List<CompiledSelection> = listOf(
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
   * The schema argument is nfcTag, but its value comes from the variable "nfctag" in lowercase;
   * the two names differ and must each match their own side.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getPersonByNfcTag", 
      type = Person.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        Query.__getPersonByNfcTag_nfcTag
      ).value(CompiledVariable("nfctag")).build()
    ))
    .selections(__getPersonByNfcTag)
    .build()
  )
}
