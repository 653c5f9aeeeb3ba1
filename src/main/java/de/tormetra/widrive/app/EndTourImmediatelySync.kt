/*
 * Calls AppImpl.syncAll each time it is invoked, suspending until that call returns.
 */
package de.tormetra.widrive.app

import kotlinx.coroutines.CoroutineScope

internal class EndTourImmediatelySync(private val impl: AppImpl) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        impl.syncAll()
    }
}
