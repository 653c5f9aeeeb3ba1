/*
 * Logging contract of the core; error's throwable defaults to null, so callers may omit it.
 */
package de.tormetra.kmp.core.domain.logging

interface KmpCoreLogger {
    fun info(message: String)
    fun error(message: String, throwable: Throwable? = null)
}
