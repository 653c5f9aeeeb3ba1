/*
 * Declares, as Apollo compiled selections, the shape of the authenticateUser query. The root field
 * takes the password and username variables and returns a non-null AuthenticationResult. From that
 * result it selects a non-null authenticated flag and a nullable userId.
 */
package de.tormetra.widrive.api.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import de.tormetra.widrive.api.type.AuthenticationResult
import de.tormetra.widrive.api.type.GraphQLBoolean
import de.tormetra.widrive.api.type.GraphQLID
import de.tormetra.widrive.api.type.Query

public object AuthenticateUserQuerySelections {
  /**
   * Only authenticated is marked notNull, so userId may be absent in a result.
   */
  private val __authenticateUser: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "authenticated", 
      type = GraphQLBoolean.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "userId", 
      type = GraphQLID.type
    ).build()
  )

  /**
   * Each argument is bound to an operation variable by name, so "password" and "username" must
   * match the variables the operation declares.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "authenticateUser", 
      type = AuthenticationResult.type.notNull()
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        Query.__authenticateUser_password
      ).value(CompiledVariable("password")).build(), 
      CompiledArgument.Builder(
        Query.__authenticateUser_username
      ).value(CompiledVariable("username")).build()
    ))
    .selections(__authenticateUser)
    .build()
  )
}
