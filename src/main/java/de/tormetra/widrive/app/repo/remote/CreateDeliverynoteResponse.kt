/*
 * Outcome of creating a delivery note, with optional error message and code.
 */
package de.tormetra.widrive.app.repo.remote

data class CreateDeliverynoteResponse(val success: Boolean, val errorMsg: String? = null, val errorCode: String? = null)
