/*
 * Contract for suspending info-level and error-level logging of a plain message string.
 */
package unnamed

interface SentryLogger {

    suspend fun logInfo(msg: String)
    suspend fun logError(msg: String)

}
