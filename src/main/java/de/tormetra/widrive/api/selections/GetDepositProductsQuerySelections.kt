/*
 * Declares the compiled selection tree of a query that calls getPackingUinits with both filter
 * arguments fixed to true. For each unit it selects only id, name and a nested product with id,
 * names and short name, a narrower set than the all-packing-units query.
 */
package de.tormetra.widrive.api.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import de.tormetra.widrive.api.type.GraphQLID
import de.tormetra.widrive.api.type.GraphQLString
import de.tormetra.widrive.api.type.Packingunit
import de.tormetra.widrive.api.type.Product
import de.tormetra.widrive.api.type.Query

public object GetDepositProductsQuerySelections {
  /**
   * Unlike the product selection of the all-packing-units query, this one leaves out gtin.
   */
  private val __product: List<CompiledSelection> = listOf(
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

  private val __getPackingUinits: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id", 
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "name", 
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "product", 
      type = Product.type
    )
    .selections(__product)
    .build()
  )

  /**
   * The active and deposit arguments are hard-coded to true, so callers cannot change the filter
   * through variables.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getPackingUinits", 
      type = Packingunit.type.notNull().list().notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        Query.__getPackingUinits_active
      ).value(true).build(), 
      CompiledArgument.Builder(
        Query.__getPackingUinits_deposit
      ).value(true).build()
    ))
    .selections(__getPackingUinits)
    .build()
  )
}
