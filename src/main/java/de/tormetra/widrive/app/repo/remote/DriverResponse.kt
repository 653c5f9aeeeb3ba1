/*
 * Driver lookup result; success defaults to true and driver to null.
 */
package de.tormetra.widrive.app.repo.remote

import de.tormetra.widrive.app.model.Driver

data class DriverResponse(
    val driver: Driver? = null,
    val errMsg: String? = null,
    val success: Boolean = true
)
