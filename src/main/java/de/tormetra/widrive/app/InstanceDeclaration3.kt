/*
 * Returns the one instance passed at construction on every call, whatever scope and parameters
 * Koin supplies.
 */
package de.tormetra.widrive.app

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class InstanceDeclaration3(private val instance: Any) : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        return instance
    }
}
