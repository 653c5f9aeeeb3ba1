package de.tormetra.widrive.api.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledGraphQL
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import de.tormetra.widrive.api.type.DeliveryNote
import de.tormetra.widrive.api.type.GraphQLID
import de.tormetra.widrive.api.type.Mutation
import de.tormetra.widrive.api.type.Time

public object CreateDeliverynoteMutationSelections {
  /**
   * Only the new note's id and createdAt are selected, and both are declared non-null.
   */
  private val __createDeliveryNote: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id", 
      type = CompiledGraphQL._notNull(GraphQLID.type)
    ).build(),
    CompiledField.Builder(
      name = "createdAt", 
      type = CompiledGraphQL._notNull(Time.type)
    ).build()
  )

  /**
   * The input argument takes the variable named deliverynote, so the argument and variable names
   * differ and must each stay as written.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "createDeliveryNote", 
      type = CompiledGraphQL._notNull(DeliveryNote.type)
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        Mutation.__createDeliveryNote_input
      ).value(CompiledVariable("deliverynote")).build()
    ))
    .selections(__createDeliveryNote)
    .build()
  )
}
