/*
 * Declares the compiled selection tree of a query that lists packing units through
 * getPackingUinits. For each unit it selects identifiers, barcode data, two int colour fields, a
 * scale flag and an optional nested product. The product uses its own sub-selection, __product.
 * The private lists are built before __root, which refers to them, because Kotlin initializes
 * object properties from top to bottom.
 */
package de.tormetra.widrive.api.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import de.tormetra.widrive.api.type.GraphQLBoolean
import de.tormetra.widrive.api.type.GraphQLID
import de.tormetra.widrive.api.type.GraphQLInt
import de.tormetra.widrive.api.type.GraphQLString
import de.tormetra.widrive.api.type.Packingunit
import de.tormetra.widrive.api.type.Product
import de.tormetra.widrive.api.type.Query

public object GetAllPackingUnitsQuerySelections {
  /**
   * Only id and name are notNull on the product; gtin, internalname and shortname may come back
   * null.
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
      name = "gtin", 
      type = GraphQLString.type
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
   * Apart from id, every field of a packing unit is nullable here, including product, which is
   * selected only when present.
   */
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
      name = "barcode", 
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "gtin", 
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
    )
    .selections(__product)
    .build()
  )

  /**
   * notNull().list().notNull() describes a non-null list whose elements are also non-null. Both
   * filter arguments get a literal null rather than a variable, unlike the deposit-products query,
   * which passes true for each.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "getPackingUinits", 
      type = Packingunit.type.notNull().list().notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        Query.__getPackingUinits_active
      ).value(null).build(), 
      CompiledArgument.Builder(
        Query.__getPackingUinits_deposit
      ).value(null).build()
    ))
    .selections(__getPackingUinits)
    .build()
  )
}
