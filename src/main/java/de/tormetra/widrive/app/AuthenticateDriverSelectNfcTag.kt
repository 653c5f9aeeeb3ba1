/*
 * Forwards each tag string to AppImpl.selectNfcTag as a suspend function.
 */
package de.tormetra.widrive.app

internal class AuthenticateDriverSelectNfcTag(private val impl: AppImpl) : suspend (String) -> Unit {
    override suspend fun invoke(tag: String) {
        impl.selectNfcTag(tag)
    }
}
