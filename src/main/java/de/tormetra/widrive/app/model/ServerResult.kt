/*
 * Reports a server call outcome as an error flag plus an optional message.
 */
package de.tormetra.widrive.app.model

data class ServerResult(val hasError: Boolean, val errorMsg: String? = null)
