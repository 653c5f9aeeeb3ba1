/*
 * Declares the compiled selection tree of the createDeliveryNote mutation. It sends a single input
 * argument and reads back the new note's non-null id and createdAt time.
 */
package de.tormetra.widrive.api.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import de.tormetra.widrive.api.type.DeliveryNote
import de.tormetra.widrive.api.type.GraphQLID
import de.tormetra.widrive.api.type.Mutation
import de.tormetra.widrive.api.type.Time

public object CreateDeliverynoteMutationSelections {
  private val __createDeliveryNote: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id", 
      type = GraphQLID.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "createdAt", 
      type = Time.type.notNull()
    ).build()
  )

  /**
   * The input argument takes its value from the variable "deliverynote", so renaming that variable
   * in the operation means changing it here too.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "createDeliveryNote", 
      type = DeliveryNote.type.notNull()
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
